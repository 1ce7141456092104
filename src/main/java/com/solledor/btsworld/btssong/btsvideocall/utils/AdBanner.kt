/*
 * Fills a LinearLayout with one banner. It uses a Google Mobile Ads banner when the remote config
 * asks for Google ads and adShowCount is still 0. Otherwise it loads a com.facebook.ads banner for
 * the given placement id, and if that load reports an error it swaps in a startapp Banner.
 */
package com.solledor.btsworld.btssong.btsvideocall.utils

import android.content.Context
import android.os.CountDownTimer
import android.widget.LinearLayout
import com.solledor.btsworld.btssong.btsvideocall.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdRequest
import com.startapp.sdk.ads.banner.Banner

object AdBanner {

    /**
     * Holds the most recent com.facebook.ads banner and is overwritten on each non-Google call.
     */
    private var adView: AdView? = null

    @JvmStatic
    fun loadBanner(context: Context, view: LinearLayout, placementId: String) {
        // Because && short-circuits, config is dereferenced only after the null check. For
        // example, with isShowGoogleAds true and adShowCount 0 the Google branch runs, while
        // adShowCount 1 takes the else branch.
        if (AppState.config != null && AppState.config!!.isShowGoogleAds && AppState.adShowCount == 0) {

            val countdownMillis = AppState.config!!.countdownTimer
            // The timer starts before the banner loads, using the config's countdownTimer value
            // converted to Long and an interval of 1000.
            val timer: CountDownTimer = TickCountDownTimer(countdownMillis.toLong(), 1000, 1)
            timer.start()

            val adMobView = com.google.android.gms.ads.AdView(context)
            adMobView.setAdSize(com.google.android.gms.ads.AdSize.BANNER)
            adMobView.setAdUnitId(context.getString(R.string.adMob_banner))

            val adRequest = AdRequest.Builder().build()
            // The banner view is attached to the container before loadAd is called.
            view.addView(adMobView)
            adMobView.loadAd(adRequest)

        } else {
            adView = AdView(context, placementId, AdSize.BANNER_HEIGHT_50)
            view.addView(adView)
            val loadAdConfig = adView!!.buildLoadAdConfig().withAdListener(object :
                AdListener {

                override fun onError(ad: Ad?, adError: AdError) {
                    // Clearing the container removes the failed banner so that only the fallback
                    // banner remains.
                    view.removeAllViews()

                    val mStartAppBanner = Banner(context)
                    view.addView(mStartAppBanner)


                }

                override fun onAdLoaded(ad: Ad?) {

                }

                override fun onAdClicked(ad: Ad?) {


                }

                override fun onLoggingImpression(ad: Ad?) { }
            }).build()
            adView!!.loadAd(loadAdConfig)
        }


    }

}

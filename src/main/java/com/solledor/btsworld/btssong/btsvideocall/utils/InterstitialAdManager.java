/*
 * Shows full-screen ads through a fallback chain: an AdMob interstitial first, a Facebook
 * interstitial when AdMob fails to load, and a StartApp ad when Facebook reports an error.
 * showAdThenContinue picks where the chain starts. Each show method creates and loads a new ad,
 * then calls showInterstitial, which shows an ad that is already loaded or else a non-cancelable
 * progress dialog that the load callbacks dismiss. The single instance keeps one pending dismiss
 * callback and one dialog, shared by every chain, so a newer request replaces the older callback.
 */
package com.solledor.btsworld.btssong.btsvideocall.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.solledor.btsworld.btssong.btsvideocall.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.startapp.sdk.adsbase.StartAppAd;

public class InterstitialAdManager {

    /**
     * Created on the first getInstance call and reused after, so all callers share the callback
     * and dialog fields.
     */
    private static InterstitialAdManager instance;
    // Facebook Interstitial Ad
    public InterstitialAd facebookInterstitial;
    /**
     * Flipped on every showFacebookInterstitial call; both values build the ad with the same unit
     * id.
     */
    public boolean useFirstFacebookAd = true;

    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public AlertDialog progressDialog;
    /**
     * Pending caller callback; the AdMob close, Facebook dismiss and Facebook error paths each
     * call it and then set it to null, so a later close does not call it again.
     */
    OnAdDismissedListener callback;

    public static InterstitialAdManager getInstance(){
        if(instance == null)
            instance = new InterstitialAdManager();

        return instance;
    }



    /**
     * Shows the Facebook interstitial if it is loaded, else the AdMob interstitial
     * if it is loaded, else a progress dialog while the ads are still loading.
     * **/

    public void showInterstitial(final Activity activity,final OnAdDismissedListener callback){
        // Overwriting the field means only the latest request's callback is kept.
        this.callback = callback;





        // Both fields are read once; an ad created just before this call is still loading, so
        // which branch runs depends on ads left from earlier calls, and otherwise the dialog is
        // shown.
        final com.google.android.gms.ads.InterstitialAd interstitialAd = adMobInterstitial;
        InterstitialAd facebookAd = facebookInterstitial;


                if (facebookAd != null && facebookAd.isAdLoaded() ) {
                    facebookAd.show();
                }
                else if(interstitialAd !=null && interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
                else {

                    // The dialog goes into the shared field so whichever load callback fires next
                    // (loaded, failed or displayed) can dismiss it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    LayoutInflater dialogInflater = (LayoutInflater) activity
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    View dialogView = dialogInflater.inflate(R.layout.ly_progessbar_load, null);

                    builder.setView(dialogView);
                    progressDialog = builder.create();

                    // Neither back press nor outside touch closes it; only those callbacks do.
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);


                    // This would make it transparent.
                    if (!progressDialog.isShowing() && !activity.isFinishing())
                    {
                        try {
                            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            progressDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }



    }

    public interface OnAdDismissedListener{
        void onDismissed();
    }

    /***
     * Loads an AdMob interstitial; falls back to Facebook when it fails to load.
     * **/
    public void showAdMobInterstitial(final Activity activity,final OnAdDismissedListener callback){
        // A new ad object on each call, so any earlier AdMob ad is dropped; the listener set below
        // handles this load.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);

        adMobInterstitial.setAdUnitId(activity.getString(R.string.adMob_interstitial));

        adMobInterstitial.loadAd(new AdRequest.Builder().build());

        adMobInterstitial.setAdListener(new AdListener(){
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                try {
                    // Shows the ad as soon as it loads, so the caller never has to show it; the
                    // dialog is dismissed first so it does not stay behind the ad.
                    if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                        adMobInterstitial.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("Admobads", loadAdError.getMessage());
                // The dialog is dismissed before the same activity and callback move on to the
                // Facebook path, which shows its own dialog if its ad is not ready.
                if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                showFacebookInterstitial(activity, callback);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Skipped while the activity is finishing, which leaves the callback set until a
                // later request replaces it.
                if (!activity.isFinishing() && InterstitialAdManager.this.callback != null) {
                    Log.e("TAG", "onInterstitialDismissed: ");
                    InterstitialAdManager.this.callback.onDismissed();

                    InterstitialAdManager.this.callback = null;
                }
            }

        });


        // Runs right after the request, so it normally shows the dialog until onAdLoaded or
        // onAdFailedToLoad dismisses it.
        showInterstitial(activity,callback);



    }


    /**
     * showFacebookInterstitial
     * Loads and shows a Facebook interstitial ad.
     * If it encounters an error, it shows a StartApp ad instead.
     * */
    public void showFacebookInterstitial(final Activity activity, final OnAdDismissedListener callback){
        this.callback=callback;
        // Instantiate an InterstitialAd object
        if (useFirstFacebookAd){
            useFirstFacebookAd = false;
            facebookInterstitial =  new InterstitialAd(activity, activity.getString(R.string.facebook_interstitial_ad_id));
        }else {
            useFirstFacebookAd = true;
            facebookInterstitial = new InterstitialAd(activity, activity.getString(R.string.facebook_interstitial_ad_id));
        }

        facebookInterstitial.loadAd();
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                try {
                    if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

                if (!activity.isFinishing() && InterstitialAdManager.this.callback != null) {
                    Log.e("TAG", "onInterstitialDismissed: ");
                    InterstitialAdManager.this.callback.onDismissed();

                    InterstitialAdManager.this.callback = null;
                }
            }

            @Override
            public void onError(final Ad ad, AdError adError) {

                try {

                    // The caller is released before the StartApp ad is shown, so its continuation
                    // runs without waiting for that ad to close.
                    if (InterstitialAdManager.this.callback != null) {

                        InterstitialAdManager.this.callback.onDismissed();
                        InterstitialAdManager.this.callback = null;

                    }

                    StartAppAd startAppAd = new StartAppAd(activity);

                    if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    startAppAd.showAd();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // Shows immediately on load, after the dialog is dismissed.
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        };


        // This load carries the listener, whose onAdLoaded shows the ad without any further call.
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(listener).build());
        showInterstitial(activity,callback);

    }

    public interface OnAdFinishedListener{
        void onFinished();
    }

    /**
     * Shows an ad and then calls callback.onFinished once it is dismissed or the Facebook ad
     * fails. It starts with AdMob only when a config exists, Google ads are enabled and the launch
     * count is 0, meaning no countdown is running; every other case starts with Facebook.
     */
    public void showAdThenContinue(final Activity activity, final OnAdFinishedListener callback){

        /*counter start wheen start adss*/
        CountDownTimer timer = null;

        // Built only when a config exists; the AdMob branch also requires the config, so timer is
        // not null where it is started.
        if (AppState.getConfig()!=null){

            long time =  AppState.getConfig().getCountdownTimer();
            // Mode 0 makes each tick write the seconds left into the launch count, e.g. a config
            // of 30000 ms gives 30, 29 and so on, then 0 at the end, so requests made within that
            // span take the Facebook branch.
            timer = new TickCountDownTimer(time, 1000, 0);


        }

        if (AppState.getConfig() != null && AppState.getConfig().isShowGoogleAds() && AppState.getLaunchCount()==0) {

            timer.start();
            InterstitialAdManager.getInstance().showAdMobInterstitial(activity, new InterstitialAdManager.OnAdDismissedListener() {
                @Override
                public void onDismissed() {
                    // The adapter drops the finish call while the activity is finishing.
                    if (!activity.isFinishing() && callback !=null)
                    {
                        Log.e("sksdhgkjghskjg", "callbackCall1: " );
                        callback.onFinished();

                    }

                }
            });

        } else {



            InterstitialAdManager.getInstance().showFacebookInterstitial(activity, new InterstitialAdManager.OnAdDismissedListener() {
                @Override
                public void onDismissed() {
                    if (!activity.isFinishing() && callback !=null)
                    {
                        Log.e("sksdhgkjghskjg", "callbackCall1: " );
                        callback.onFinished();

                    }
                }
            }) ;


        }


    }



}

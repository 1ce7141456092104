/*
 * Shows a screen of seven image tiles, two banner ads and a close button. When a tile is clicked,
 * it asks InterstitialAdManager to show an ad. VideoCallThemeActivity opens only when the
 * OnAdFinishedListener callback for that ad runs, and it carries that tile's string under the
 * "Name" extra. The seven listeners differ only in view id and name string, so a new tile needs
 * one more listener of the same shape. The activity keeps no fields: all views are looked up once
 * in onCreate.
 */
package com.solledor.btsworld.btssong.btsvideocall.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.solledor.btsworld.btssong.btsvideocall.R
import com.solledor.btsworld.btssong.btsvideocall.utils.AdBanner
import com.solledor.btsworld.btssong.btsvideocall.utils.InterstitialAdManager

class BtsCharactersActivity : AppCompatActivity() {
    /**
     * Everything is wired here; with no fields, each listener captures only the activity through
     * this@BtsCharactersActivity.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bts_characters)
        // Show facebook banner ad
        val facebookBannerAdContainer =
            findViewById<LinearLayout>(R.id.banner_container1)
        val placementId1 = getString(R.string.facebook_banner_ad_id)
        AdBanner.loadBanner(this, facebookBannerAdContainer, placementId1)

        // The second banner uses the same placement id as the first, so both containers request
        // the same ad unit.
        val facebookBannerAdContainer2 =
            findViewById<LinearLayout>(R.id.banner_container2)
        val placementId2 = getString(R.string.facebook_banner_ad_id)
        AdBanner.loadBanner(this, facebookBannerAdContainer2, placementId2)

        // Closing just finishes this activity, returning to whichever screen started it.
        findViewById<ImageView>(R.id.btnClose).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        // Navigation waits on onFinished: the next screen opens only when InterstitialAdManager
        // invokes that callback, so if the callback is never called, the tile does nothing.
        findViewById<ImageView>(R.id.cat_1).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                // The manager is fetched through getInstance on each click rather than kept in a
                // field.
                InterstitialAdManager.getInstance()
                    .showAdThenContinue(
                        this@BtsCharactersActivity,
                        object : InterstitialAdManager.OnAdFinishedListener {
                            override fun onFinished() {
                                val intent = Intent(
                                    this@BtsCharactersActivity,
                                    VideoCallThemeActivity::class.java
                                )
                                // The value under "Name" is the only thing that sets one tile's
                                // intent apart from another's.
                                intent.putExtra("Name", "HOPE")
                                // Started from the ad callback without finishing this activity, so
                                // this screen stays beneath the theme screen and shows again when
                                // that screen finishes.
                                startActivity(intent)
                            }
                        })
            }
        })
        // Same ad-then-launch pattern as the first tile, with a different name value.
        findViewById<ImageView>(R.id.cat_2).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                InterstitialAdManager.getInstance()
                    .showAdThenContinue(
                        this@BtsCharactersActivity,
                        object : InterstitialAdManager.OnAdFinishedListener {
                            override fun onFinished() {
                                val intent = Intent(
                                    this@BtsCharactersActivity,
                                    VideoCallThemeActivity::class.java
                                )
                                intent.putExtra("Name", "JIMIN")
                                startActivity(intent)
                            }
                        })
            }
        })
        // Third tile; only the view id and the extra differ from the listeners above.
        findViewById<ImageView>(R.id.cat_3).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                InterstitialAdManager.getInstance()
                    .showAdThenContinue(
                        this@BtsCharactersActivity,
                        object : InterstitialAdManager.OnAdFinishedListener {
                            override fun onFinished() {
                                val intent = Intent(
                                    this@BtsCharactersActivity,
                                    VideoCallThemeActivity::class.java
                                )
                                intent.putExtra("Name", "JIN")
                                startActivity(intent)
                            }
                        })
            }
        })
        // Fourth tile; each click builds a fresh listener object and a fresh Intent.
        findViewById<ImageView>(R.id.cat_4).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                InterstitialAdManager.getInstance()
                    .showAdThenContinue(
                        this@BtsCharactersActivity,
                        object : InterstitialAdManager.OnAdFinishedListener {
                            override fun onFinished() {
                                val intent = Intent(
                                    this@BtsCharactersActivity,
                                    VideoCallThemeActivity::class.java
                                )
                                intent.putExtra("Name", "JUNGKOOK")
                                startActivity(intent)
                            }
                        })
            }
        })
        // Fifth tile, same shape; the name string is passed exactly as written, with no resource
        // lookup.
        findViewById<ImageView>(R.id.cat_5).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                InterstitialAdManager.getInstance()
                    .showAdThenContinue(
                        this@BtsCharactersActivity,
                        object : InterstitialAdManager.OnAdFinishedListener {
                            override fun onFinished() {
                                val intent = Intent(
                                    this@BtsCharactersActivity,
                                    VideoCallThemeActivity::class.java
                                )
                                intent.putExtra("Name", "V")
                                startActivity(intent)
                            }
                        })
            }
        })
        // Sixth tile; if two tiles are tapped quickly, each click makes its own showAdThenContinue
        // call.
        findViewById<ImageView>(R.id.cat_6).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                InterstitialAdManager.getInstance()
                    .showAdThenContinue(
                        this@BtsCharactersActivity,
                        object : InterstitialAdManager.OnAdFinishedListener {
                            override fun onFinished() {
                                val intent = Intent(
                                    this@BtsCharactersActivity,
                                    VideoCallThemeActivity::class.java
                                )
                                intent.putExtra("Name", "SUGA")
                                startActivity(intent)
                            }
                        })
            }
        })
        // Last of the seven tiles, bound to cat_7; any new tile needs both a view in the layout
        // and a listener like this one.
        findViewById<ImageView>(R.id.cat_7).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                InterstitialAdManager.getInstance()
                    .showAdThenContinue(
                        this@BtsCharactersActivity,
                        object : InterstitialAdManager.OnAdFinishedListener {
                            override fun onFinished() {
                                val intent = Intent(
                                    this@BtsCharactersActivity,
                                    VideoCallThemeActivity::class.java
                                )
                                // The key is a literal repeated in every listener, so renaming it
                                // means changing all seven.
                                intent.putExtra("Name", "RM")
                                startActivity(intent)
                            }
                        })
            }
        })
    }
}

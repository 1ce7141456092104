/*
 * Shows four call-theme cards under a banner ad. Picking a card shows an interstitial through
 * InterstitialAdManager. When the ad finishes, the card stores its theme number in
 * SongRepository.selectedTab and sends a broadcast to the BroadcastReceivers instance this
 * activity holds. The receiver and its action filter are created in onCreate, registered in
 * onResume and unregistered in onPause and onDestroy, so the receiver's lifetime follows the
 * activity's foreground state. Each card also registers the receiver just before sending, and a
 * toast tells the user a call is coming in one second.
 */
package com.solledor.btsworld.btssong.btsvideocall.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.solledor.btsworld.btssong.btsvideocall.R
import com.solledor.btsworld.btssong.btsvideocall.utils.AdBanner
import com.solledor.btsworld.btssong.btsvideocall.utils.BroadcastReceivers
import com.solledor.btsworld.btssong.btsvideocall.utils.InterstitialAdManager
import com.solledor.btsworld.btssong.btsvideocall.utils.SongRepository

class VideoCallThemeActivity : AppCompatActivity() {
    /**
     * Created in onCreate; onResume always runs after it, so registration there never sees null.
     */
    private var receiver: BroadcastReceivers? = null
    private var receiverFilter: IntentFilter? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_call_theme)

        val facebookBannerAdContainer = findViewById<LinearLayout>(R.id.banner_container1)
        val placementId1 = getString(R.string.facebook_banner_ad_id)
        AdBanner.loadBanner(this, facebookBannerAdContainer, placementId1)

        // The filter's action string must equal the action set on every outgoing intent below, or
        // the receiver will not match them.
        receiverFilter = IntentFilter("com.solledor.btsworld.btssong.btsvideocall")
        receiver = BroadcastReceivers()

        findViewById<ImageView>(R.id.btnClose).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        findViewById<CardView>(R.id.cvWhatsappTheme).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                InterstitialAdManager.getInstance()
                    .showAdThenContinue(
                        this@VideoCallThemeActivity,
                        object : InterstitialAdManager.OnAdFinishedListener {
                            override fun onFinished() {
                                // The four cards map to values 1 to 4 in the order of these
                                // listeners; the value is stored before the broadcast is sent, so
                                // it is already in place when the broadcast is handled.
                                SongRepository.selectedTab = 1
                                // Registering before sendBroadcast means the receiver is listening
                                // when this intent is delivered, even if the registration in
                                // onResume failed and was only printed.
                                registerReceiver(receiver, receiverFilter)
                                val intent = Intent()
                                intent.setAction("com.solledor.btsworld.btssong.btsvideocall")
                                // The "Data" extra carries 1000; the toast below promises a call
                                // in one second, and the receiver is what gets this value.
                                intent.putExtra("Data", 1000)
                                // Sent by action alone, with no package or component set, so
                                // delivery depends only on matching the filter.
                                sendBroadcast(intent)
                                Toast.makeText(
                                    applicationContext,
                                    "You will receive BTS call in 1 second.",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        })
            }
        })

        findViewById<CardView>(R.id.cvMessangerTheme).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                InterstitialAdManager.getInstance()
                    .showAdThenContinue(
                        this@VideoCallThemeActivity,
                        object : InterstitialAdManager.OnAdFinishedListener {
                            override fun onFinished() {
                                // Second card, same steps with tab value 2.
                                SongRepository.selectedTab = 2
                                registerReceiver(receiver, receiverFilter)
                                val intent = Intent()
                                intent.setAction("com.solledor.btsworld.btssong.btsvideocall")
                                intent.putExtra("Data", 1000)
                                sendBroadcast(intent)
                                Toast.makeText(
                                    applicationContext,
                                    "You will receive BTS call in 1 second.",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        })
            }
        })


        findViewById<CardView>(R.id.cvSnapChatTheme).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                InterstitialAdManager.getInstance()
                    .showAdThenContinue(
                        this@VideoCallThemeActivity,
                        object : InterstitialAdManager.OnAdFinishedListener {
                            override fun onFinished() {
                                // Third card, tab value 3; the broadcast payload is the same for
                                // every card, so selectedTab is the only value these listeners
                                // vary.
                                SongRepository.selectedTab = 3
                                registerReceiver(receiver, receiverFilter)
                                val intent = Intent()
                                intent.setAction("com.solledor.btsworld.btssong.btsvideocall")
                                intent.putExtra("Data", 1000)
                                sendBroadcast(intent)
                                Toast.makeText(
                                    applicationContext,
                                    "You will receive BTS call in 1 second.",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        })
            }
        })

        findViewById<CardView>(R.id.cvDuoTheme).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                InterstitialAdManager.getInstance()
                    .showAdThenContinue(
                        this@VideoCallThemeActivity,
                        object : InterstitialAdManager.OnAdFinishedListener {
                            override fun onFinished() {
                                // Fourth card, tab value 4.
                                SongRepository.selectedTab = 4
                                registerReceiver(receiver, receiverFilter)
                                val intent = Intent()
                                intent.setAction("com.solledor.btsworld.btssong.btsvideocall")
                                intent.putExtra("Data", 1000)
                                sendBroadcast(intent)
                                Toast.makeText(
                                    applicationContext,
                                    "You will receive BTS call in 1 second.",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        })
            }
        })
    }

    /**
     * Unregistering on pause stops broadcasts from being handled after the screen is left; if the
     * receiver was not registered, the IllegalArgumentException is caught and printed.
     */
    override fun onPause() {
        super.onPause()
        try {
            unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Registers again each time the activity returns to the foreground, pairing with onPause; any
     * exception is printed rather than crashing the activity.
     */
    override fun onResume() {
        super.onResume()
        try {
            registerReceiver(receiver, receiverFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onPause has normally unregistered the receiver already, so this call usually throws
     * IllegalArgumentException, which is caught before super.onDestroy runs.
     */
    protected override fun onDestroy() {
        try {
            unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        super.onDestroy()
    }
}

/*
 * Shows the splash layout while the ad SDKs start and AdsRepository loads the ad configuration.
 * Whatever result arrives, the screen waits one second, opens MainActivity and finishes itself.
 * Only a SUCCESS result with non-null data is also stored in AppState.config.
 */
package com.solledor.btsworld.btssong.btsvideocall.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.solledor.btsworld.btssong.btsvideocall.MainActivity
import com.solledor.btsworld.btssong.btsvideocall.R
import com.solledor.btsworld.btssong.btsvideocall.api.AdsRepository
import com.solledor.btsworld.btssong.btsvideocall.api.AppConfig
import com.solledor.btsworld.btssong.btsvideocall.api.Resource
import com.solledor.btsworld.btssong.btsvideocall.utils.AppState
import com.facebook.ads.AudienceNetworkAds
import com.startapp.sdk.adsbase.StartAppAd

class SplashActivity : AppCompatActivity() {
    /**
     * Built when the activity object is constructed, before onCreate runs, with the activity
     * passed in.
     */
    private var adsRepository: AdsRepository = AdsRepository(this)

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        AudienceNetworkAds.initialize(this)
        // Turns off the StartApp splash ad so it does not appear over this screen.
        StartAppAd.disableSplash();

        // observeForever delivers values without regard to this activity's lifecycle state, so a
        // result that arrives after the activity is gone still reaches handleConfigResult.
        adsRepository.loadAds()
            .observeForever(object : Observer<Resource<AppConfig?>> {
                override fun onChanged(resource: Resource<AppConfig?>) {
                    handleConfigResult(resource)
                }

                private fun handleConfigResult(resource: Resource<AppConfig?>) {
                    when (resource.status) {
                        // Only this branch writes the config; for example, SUCCESS with data =
                        // null skips the write and leaves AppState.config as it was.
                        Resource.Status.SUCCESS -> {
                            if (resource.data == null) {
                                // No config found, proceed to main activity directly
                                Handler().postDelayed(object : Runnable {
                                    override fun run() {
                                        val intent = Intent(
                                            this@SplashActivity,
                                            MainActivity::class.java
                                        )

                                        startActivity(intent)
                                        finish()
                                    }
                                }, 1000)
                                // Returning here keeps a null result from reaching the store below
                                // and from posting a second launch.
                                return
                            }

                            // Store the fetched config, then launch main activity
                            AppState.config = resource.data

                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    val intent = Intent(this@SplashActivity, MainActivity::class.java)

                                    startActivity(intent)
                                    // Finishing takes the splash off the back stack, so pressing
                                    // back from MainActivity does not return here.
                                    finish()
                                }
                            }, 1000)
                        }

                        else -> {
                            // Any status other than SUCCESS still moves on to MainActivity after
                            // the same delay, without touching AppState.config.
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    val intent = Intent(
                                        this@SplashActivity,
                                        MainActivity::class.java
                                    )

                                    startActivity(intent)
                                    finish()
                                }
                            }, 1000)
                        }
                    }
                }
            })
    }
}

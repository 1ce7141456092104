/*
 * Robolectric tests of the interstitial flow and the countdown timer, which advance time by idling
 * the main looper. The ad stubs post their no-fill answers to that looper, so nothing is answered
 * until a test idles it. Both tests set and read the shared AppState.
 */
package com.solledor.btsworld.btssong.btsvideocall.utils

import android.os.Looper
import com.solledor.btsworld.btssong.btsvideocall.AppTest
import com.solledor.btsworld.btssong.btsvideocall.MainActivity
import com.solledor.btsworld.btssong.btsvideocall.api.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

class AdsTest : AppTest() {
    @Test
    fun googleAdsFirstWhenAllowedThenFacebookAndTheCallerOnce() {
        AppState.config = AppConfig().apply { isShowGoogleAds = true; countdownTimer = 5000 }
        val main = open<MainActivity>()
        val manager = InterstitialAdManager.getInstance()
        var finished = 0
        manager.showAdThenContinue(main) { finished++ }
        // Runs the posted no-fill answers, after which the continuation must have run exactly
        // once.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(manager.adMobInterstitial)
        assertNotNull(manager.facebookInterstitial)
        assertEquals(1, finished)
        assertTrue(AppState.launchCount > 0)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun countdownsWriteAndResetTheirOwnCounts() {
        AppState.launchCount = 7
        TickCountDownTimer(3000, 1000, 1).start()
        // With a 3000 ms timer and 1000 ms ticks, the count must read 2 at 1500 ms and 0 once the
        // timer has finished.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS)
        assertEquals(2, AppState.adShowCount)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(0, AppState.adShowCount)
        // The third argument picks the count: 1 wrote adShowCount and left launchCount at 7.
        assertEquals(7, AppState.launchCount)

        TickCountDownTimer(3000, 1000, 0).start()
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS)
        assertEquals(2, AppState.launchCount)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(0, AppState.launchCount)
    }
}

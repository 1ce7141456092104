/*
 * Checks the two audio call screens. Accepting on the ringing screen starts the call screen and
 * finishes the ringing one, while declining or cutting closes its screen. Each screen's player
 * must be released when it is destroyed, and the ad container must hold an Mrec.
 */
package com.solledor.btsworld.btssong.btsvideocall

import android.widget.FrameLayout
import com.solledor.btsworld.btssong.btsvideocall.activity.AudioCallActivity
import com.solledor.btsworld.btssong.btsvideocall.activity.AudioCallComingActivity
import com.startapp.sdk.ads.banner.Mrec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer

class AudioCallTest : AppTest() {
    @Test
    fun acceptOpensTheCallWhoseCutCloses() {
        val ringing = open<AudioCallComingActivity>()
        tap(ringing, R.id.ivCallReceive)
        assertEquals(AudioCallActivity::class.java.name, started(ringing).component!!.className)
        assertTrue(ringing.isFinishing)

        val call = open<AudioCallActivity>()
        tap(call, R.id.callAudioCut)
        assertTrue(call.isFinishing)
    }

    @Test
    fun declineCloses() {
        val ringing = open<AudioCallComingActivity>()
        tap(ringing, R.id.ivCallCut)
        assertTrue(ringing.isFinishing)
    }

    @Test
    fun closedScreensReleaseTheirPlayers() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // The create listener records every ShadowMediaPlayer built from here on, so the count
        // below expects exactly one player per screen.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        Robolectric.buildActivity(AudioCallComingActivity::class.java).setup().destroy()
        Robolectric.buildActivity(AudioCallActivity::class.java).setup().destroy()
        assertEquals(2, players.size)
        // END is the state a player reaches once it is released.
        players.forEach { assertEquals(ShadowMediaPlayer.State.END, it.state) }
    }

    @Test
    fun failedNativeAdLeavesTheMrecFallback() {
        val ringing = open<AudioCallComingActivity>()
        val container = ringing.findViewById<FrameLayout>(R.id.native_ad_containermain)
        // Expects the container to hold the Mrec view and no other child.
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is Mrec)
    }
}

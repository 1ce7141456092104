package com.solledor.btsworld.btssong.btsvideocall.host

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.solledor.btsworld.btssong.btsvideocall.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/**
 * The device's part, which Robolectric plays here for the start and the tests: it knows the app's
 * raw sounds, runs the main looper with its clock going on, and opens the screen that an activity
 * started, as the system would.
 */
object Host {
    /** Each raw sound of the app plays as a one-second clip. */
    fun addMediaInfo() {
        val app = RuntimeEnvironment.getApplication()
        for (field in R.raw::class.java.fields) {
            val uri = Uri.parse("android.resource://${app.packageName}/${field.getInt(null)}")
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
    }

    /** Runs the main looper, 100 ms of its clock at a time, until [done] holds or 10 s pass. */
    fun runUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        return true
    }

    /** Creates, starts and shows the activity that [intent] names. */
    fun open(intent: Intent): Activity {
        val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Opens the activity that [from] started last. */
    fun follow(from: Activity): Activity = open(shadowOf(from).nextStartedActivity)
}

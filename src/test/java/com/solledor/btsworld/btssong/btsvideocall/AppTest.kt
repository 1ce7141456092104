package com.solledor.btsworld.btssong.btsvideocall

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.solledor.btsworld.btssong.btsvideocall.host.Host
import com.solledor.btsworld.btssong.btsvideocall.utils.AppState
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** What every test of the app shares: a fresh AppState, the host's media, taps and screens. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun resetApp() {
        AppState.config = null
        AppState.launchCount = 0
        AppState.adShowCount = 0
        Host.addMediaInfo()
    }

    inline fun <reified T : Activity> open(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** Taps [id] and lets the main looper answer, the ad stand-ins included. */
    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Half a second of frames, as a display draws them: a drawer slides only while drawn. */
    fun drawFrames(activity: Activity) {
        val screen = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
            activity.window.decorView.draw(screen)
        }
    }

    fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity
}

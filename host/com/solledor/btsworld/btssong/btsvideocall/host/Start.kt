package com.solledor.btsworld.btssong.btsvideocall.host

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solledor.btsworld.btssong.btsvideocall.utils.AppState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start, run by start.sh (not one of the tests): opens the app's launcher activity under
 * Robolectric as a device would, lets the splash hand over, and prints the screen now shown, its
 * texts and the ads config that arrived from the content server.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        Host.addMediaInfo()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Host.open(launch)
        println("Launched: ${splash.javaClass.simpleName}")
        assertTrue("the splash did not hand over", Host.runUntil { shadowOf(splash).peekNextStartedActivity() != null })

        val shown = Host.follow(splash)
        shadowOf(Looper.getMainLooper()).idle()
        println("Shown: ${shown.javaClass.simpleName}")
        println("Texts: " + texts(shown.window.decorView).joinToString(" | "))
        val config = AppState.config
        println("AppState.config: " + if (config == null) "none (the fetch failed)" else
            "countdowntimer=${config.countdownTimer}, qurekaUrl=${config.qurekaUrl}, isShowGoogleAds=${config.isShowGoogleAds}")
    }

    private fun texts(view: View): List<CharSequence> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Runs the splash screen up to its hand-over to MainActivity twice. The first run uses a local
 * HTTP server that serves files from stubs/content and expects the parsed config in AppState. The
 * second uses a port with no listener and expects a null config, the version text and a Banner in
 * the banner container.
 */
package com.solledor.btsworld.btssong.btsvideocall

import android.widget.LinearLayout
import android.widget.TextView
import com.solledor.btsworld.btssong.btsvideocall.activity.SplashActivity
import com.solledor.btsworld.btssong.btsvideocall.host.Host
import com.solledor.btsworld.btssong.btsvideocall.utils.AppState
import com.startapp.sdk.ads.banner.Banner
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket

class StartTest : AppTest() {
    private fun splashHandsOverToMain(): MainActivity {
        val splash = open<SplashActivity>()
        // peek waits without taking the intent off the queue, so follow can still open it.
        assertTrue(Host.runUntil { shadowOf(splash).peekNextStartedActivity() != null })
        assertTrue(splash.isFinishing)
        return Host.follow(splash) as MainActivity
    }

    @Test
    fun servedConfigReachesAppStateAndMainShowsTheCards() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The request path maps onto a file; for example, a request for /BTS/x reads
        // stubs/content/BTS/x.
        server.createContext("/") { exchange ->
            val body = File("stubs/content" + exchange.requestURI.path).readBytes()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("content.base.url", "http://127.0.0.1:${server.address.port}/BTS/")
        try {
            val main = splashHandsOverToMain()
            val config = AppState.config!!
            assertEquals(20000, config.countdownTimer)
            assertEquals("https://stand-in.qureka.example", config.qurekaUrl)
            assertTrue(config.isShowGoogleAds)
            for (card in listOf(R.id.cardView_VideoChat, R.id.cardView_Songs, R.id.cardView_AudioChat, R.id.cardView_Wallpapers)) {
                assertNotNull(main.findViewById(card))
            }
        } finally {
            // Stopping with no delay frees the port even when an assertion has failed.
            server.stop(0)
        }
    }

    @Test
    fun failedFetchStillReachesMainWhoseBannerFallsBack() {
        // Opening a socket on port 0 and closing it at once yields a free port with nothing
        // listening on it, so the fetch cannot connect.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("content.base.url", "http://127.0.0.1:$port/BTS/")
        val main = splashHandsOverToMain()
        assertNull(AppState.config)
        assertEquals("Version 1.0", main.findViewById<TextView>(R.id.tv_versionName).text.toString())
        val banner = main.findViewById<LinearLayout>(R.id.banner_container1)
        assertEquals(1, banner.childCount)
        assertTrue(banner.getChildAt(0) is Banner)
    }
}

/*
 * Checks MainActivity's drawer and cards. The menu button toggles the drawer, and each drawer item
 * does its job. Navigating up from Home must return true and leave no earlier back-stack entry.
 * The video chat card needs the camera permission before it opens BtsCharactersActivity.
 */
package com.solledor.btsworld.btssong.btsvideocall

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import com.solledor.btsworld.btssong.btsvideocall.activity.BtsCharactersActivity
import com.solledor.btsworld.btssong.btsvideocall.activity.PrivacyPolicyActivity
import com.solledor.btsworld.btssong.btsvideocall.fragments.MainFragment
import com.solledor.btsworld.btssong.btsvideocall.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MainActivityTest : AppTest() {
    @Test
    fun drawerButtonOpensAndClosesTheDrawer() {
        val main = open<MainActivity>()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        tap(main, R.id.imgNavDrawer)
        // The 30 frames of 16 ms each let the slide finish before isDrawerOpen is read.
        drawFrames(main)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        tap(main, R.id.imgNavDrawer)
        drawFrames(main)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun drawerItemsDoTheirJobs() {
        val main = open<MainActivity>()
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        // The store link that the rate and share items are expected to build from the package
        // name.
        val storeLink = "http://play.google.com/store/apps/details?id=${main.packageName}"

        menu.performIdentifierAction(R.id.nav_Home, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("MyDocs", main.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is MainFragment)

        menu.performIdentifierAction(R.id.nav_rateUs, 0)
        // started() takes the next started intent off the queue, so each item's check reads only
        // the intent that its own action started.
        val rate = started(main)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(storeLink, rate.dataString)

        menu.performIdentifierAction(R.id.nav_share, 0)
        val share = started(main)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The shared text is the share_app_message string followed directly by the store link.
        assertEquals(main.getString(R.string.share_app_message) + storeLink, share.getStringExtra(Intent.EXTRA_TEXT))

        menu.performIdentifierAction(R.id.nav_privacyPolicy, 0)
        val privacy = Host.follow(main)
        assertTrue(privacy is PrivacyPolicyActivity)
        // innerText gathers the text under the root view, so the privacy_policy string must appear
        // on the screen.
        assertTrue(shadowOf(privacy.window.decorView.rootView).innerText().contains(main.getString(R.string.privacy_policy)))
    }

    @Test
    fun upLeavesADestinationStackedOnTheGraph() {
        val main = open<MainActivity>()
        val navigation = main.findNavController(R.id.nav_host_fragment)
        navigation.navigate(R.id.nav_Home)
        assertTrue(main.onSupportNavigateUp())
        // After navigating to Home, up must report that it handled the action and leave no entry
        // below the current one.
        assertNull(navigation.previousBackStackEntry)
    }

    @Test
    fun videoChatCardAsksForTheCameraThenOpensTheCharacters() {
        val main = open<MainActivity>()
        tap(main, R.id.cardView_VideoChat)
        assertEquals("Permission is Required", ShadowToast.getTextOfLatestToast())
        // Without the CAMERA permission, the tap shows a toast and starts no activity; this call
        // also empties the queue before the second tap.
        assertNull(shadowOf(main).nextStartedActivity)

        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        tap(main, R.id.cardView_VideoChat)
        assertEquals(BtsCharactersActivity::class.java.name, started(main).component!!.className)
    }
}

/*
 * Sets up the main screen: it starts an ad SDK, loads a banner, fills the version label and wires
 * a navigation drawer around a NavController whose graph is inflated at the end of onCreate.
 * Drawer taps go to onNavigationItemSelected rather than straight to navigation destinations. That
 * handler swaps the home fragment or launches the rating, sharing and privacy-policy screens.
 * Activity results are handed on to every fragment the fragment manager currently holds.
 */
package com.solledor.btsworld.btssong.btsvideocall

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.view.Gravity
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.solledor.btsworld.btssong.btsvideocall.activity.PrivacyPolicyActivity
import com.solledor.btsworld.btssong.btsvideocall.fragments.MainFragment
import com.solledor.btsworld.btssong.btsvideocall.utils.AdBanner
import com.solledor.btsworld.btssong.btsvideocall.utils.SongRepository
import com.google.android.material.navigation.NavigationView
import com.startapp.sdk.adsbase.StartAppSDK

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Filled by loadVersionName; stays null if the package lookup fails.
     */
    private var appVersion: String? = null
    /**
     * These lateinit fields are assigned in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drawerLayout: DrawerLayout
    lateinit var toolbarTitle: TextView
    lateinit var navHostFragment: FrameLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        StartAppSDK.init(this, "StartApp App ID", false);


        setSupportActionBar(findViewById(R.id.toolbar))


        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        builder.detectFileUriExposure()

        // Show facebook banner ad
        val facebookBannerAdContainer = findViewById<LinearLayout>(R.id.banner_container1)
        val placementId1 = getString(R.string.facebook_banner_ad_id)
        AdBanner.loadBanner(this, facebookBannerAdContainer, placementId1)

        toolbarTitle = findViewById(R.id.toolbar_title)
        navHostFragment = findViewById(R.id.nav_host_fragment)

        // Must run before the next line, which reads appVersion; if the lookup failed, the label
        // reads "Version null".
        loadVersionName()
        findViewById<TextView>(R.id.tv_versionName).text = "Version $appVersion"


        //For Nav DrawerLayout
        val imageView: ImageView = findViewById(R.id.imgNavDrawer)
        drawerLayout = findViewById(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)
        // A null tint keeps the drawer menu icons in their own colors instead of one uniform tint.
        navView.itemIconTintList = null
        val navController = findNavController(R.id.nav_host_fragment)

        // Go to the start destination of the navigation graph
        Navigation.findNavController(this, R.id.nav_host_fragment)
            .navigate(Navigation.findNavController(this, R.id.nav_host_fragment).graph.startDestination)


        // One icon both opens and closes the drawer, checking the drawer's current state at the
        // left edge first.
        imageView.setOnClickListener {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT)
            } else {
                drawerLayout.openDrawer(Gravity.LEFT)
            }
        }

        // Clearing first stops the inflate from appending a second copy of the items to a menu the
        // view already has.
        navView.menu.clear()
        navView.inflateMenu(R.menu.drawer_menu)

        NavigationUI.setupWithNavController(navView, navController)

        // Because it is set after setupWithNavController, this replaces the listener that call
        // installed, so drawer taps reach onNavigationItemSelected instead of driving the
        // controller directly.
        navView.setNavigationItemSelectedListener(this)


        // Set the graph on the NavController
        navController.graph = navController.navInflater.inflate(R.navigation.mobile_navigation)


    }

    /**
     * Reads versionName from this app's own package info; a NameNotFoundException is printed and
     * appVersion keeps its previous value.
     */
    fun loadVersionName() {
        try {
            appVersion = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Lets the NavController pop its back stack first; the default up handling runs only when it
     * has nothing to go up to.
     */
    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.nav_host_fragment).navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Every listed branch closes the drawer; returning true for every id, including unlisted ones,
     * marks the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_Home -> {
                toolbarTitle.text = "MyDocs"
                drawerLayout.closeDrawer(GravityCompat.START)
                // Swaps in MainFragment through SongRepository rather than through the
                // NavController.
                SongRepository.replaceFragment(this, MainFragment())
            }

            R.id.nav_rateUs -> {
                drawerLayout.closeDrawer(GravityCompat.START)
                val uri = Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
                // Guarded because there may be no installed app that handles the view intent; any
                // exception is printed and nothing else happens.
                try {
                    startActivity(myAppLinkToMarket)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.nav_share -> {
                drawerLayout.closeDrawer(GravityCompat.START)
                val share = Intent()
                share.action = Intent.ACTION_SEND
                // The shared text is the resource message with the store URI appended directly; no
                // separator is added here.
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.share_app_message) + Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
                share.type = "text/plain"
                // Keeps this activity's onUserLeaveHint from firing while the share target takes
                // over.
                share.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                startActivity(share)
            }

            R.id.nav_privacyPolicy -> {
                drawerLayout.closeDrawer(GravityCompat.START)
                startActivity(Intent(this, PrivacyPolicyActivity::class.java))
            }
        }

        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragmentManager = supportFragmentManager
        // Every fragment currently in supportFragmentManager gets the same result, whichever one
        // started the request; fragments nested inside them are not reached by this loop.
        for (fragment in fragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}

/*
 * Drives the two list screens. The song list is checked against assets/bts_songs.json, and a
 * tapped song must open ViewVideoActivity with that song. A tapped wallpaper must reach
 * WallpaperManager and show a toast.
 */
package com.solledor.btsworld.btssong.btsvideocall

import android.app.WallpaperManager
import android.os.Looper
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.solledor.btsworld.btssong.btsvideocall.activity.VideoSongListActivity
import com.solledor.btsworld.btssong.btsvideocall.activity.ViewVideoActivity
import com.solledor.btsworld.btssong.btsvideocall.activity.WallpaperActivity
import com.solledor.btsworld.btssong.btsvideocall.host.Host
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ListsTest : AppTest() {
    /**
     * Covers only the rows laid out as children, so comparing against every JSON entry expects
     * every song to have a row on screen.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)).itemView }

    @Test
    fun songListShowsEverySongAndTappedSongPlays() {
        val songs = open<VideoSongListActivity>()
        val list = songs.findViewById<RecyclerView>(R.id.myVideosRV)
        // Waits for the first layout, since no rows are children before it.
        Host.runUntil { list.childCount > 0 }
        val json = JSONObject(songs.assets.open("bts_songs.json").bufferedReader().readText()).getJSONArray("movies")
        assertEquals(json.length(), list.adapter!!.itemCount)
        val names = rows(list).map { it.findViewById<TextView>(R.id.movieName).text.toString() }
        assertEquals((0 until json.length()).map { json.getJSONObject(it).getString("movieName") }, names)

        // Row 1 is the second song; its name and link are compared against JSON entry 1.
        rows(list)[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click starts ViewVideoActivity through an intent, and follow builds and shows that
        // activity.
        val player = Host.follow(songs) as ViewVideoActivity
        assertEquals(names[1], player.findViewById<TextView>(R.id.movieName).text.toString())
        val video = shadowOf(player.findViewById<VideoView>(R.id.videoView))
        assertEquals(json.getJSONObject(1).getString("link"), video.videoURIString)
    }

    @Test
    fun tappedWallpaperBecomesTheDeviceWallpaper() {
        val wallpapers = open<WallpaperActivity>()
        val list = wallpapers.findViewById<RecyclerView>(R.id.wallpapersRV)
        Host.runUntil { list.childCount > 0 }
        assertEquals(wallpapers.assets.list("wallpapers")!!.size, list.adapter!!.itemCount)
        rows(list)[0].findViewById<android.view.View>(R.id.imageView).performClick()
        // Robolectric's WallpaperManager keeps the bitmap it was given, so a non-null system
        // wallpaper shows that the stream was read.
        assertNotNull(shadowOf(WallpaperManager.getInstance(wallpapers)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast())
    }
}

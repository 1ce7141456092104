package com.solledor.btsworld.btssong.btsvideocall.activity

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solledor.btsworld.btssong.btsvideocall.AppTest
import com.solledor.btsworld.btssong.btsvideocall.R
import com.solledor.btsworld.btssong.btsvideocall.host.Host
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Here, in the adapter's package, since its constructor takes a listener of this package. */
class WallpaperAdapterTest : AppTest() {
    @Test
    fun rowReboundDuringALoadKeepsItsLatestPicture() {
        val wallpapers = open<WallpaperActivity>()
        val list = wallpapers.findViewById<RecyclerView>(R.id.wallpapersRV)
        val names = arrayListOf("wallpaper2.png")
        list.adapter = WallpaperAdapter(wallpapers, names, wallpapers)
        Host.runUntil { list.childCount > 0 }
        val row = list.getChildViewHolder(list.getChildAt(0))
        val image = row.itemView.findViewById<ImageView>(R.id.imageView)
        assertTrue(Host.runUntil { image.drawable != null })
        val shown = (image.drawable as BitmapDrawable).bitmap

        // The row is bound to a picture still to be read, then at once back to the shown one.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        names[0] = "wallpaper3.png"
        adapter.bindViewHolder(row, 0)
        names[0] = "wallpaper2.png"
        adapter.bindViewHolder(row, 0)
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertSame(shown, (image.drawable as BitmapDrawable).bitmap)
    }
}

/*
 * Shows a vertical list of songs with a banner ad and opens the player screen when a song is
 * tapped. On creation it loads the banner, then observes the LiveData from
 * SongRepository.loadSongs and builds a VideoAdapter over the movies of each MovieList it
 * delivers. The adapter reports taps back through onSongClick. A tap first goes through the
 * interstitial ad manager, and only when that reports finished is the chosen Movie stored in
 * SongRepository.selectedSong and the player activity started.
 */
package com.solledor.btsworld.btssong.btsvideocall.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solledor.btsworld.btssong.btsvideocall.R
import com.solledor.btsworld.btssong.btsvideocall.api.Movie
import com.solledor.btsworld.btssong.btsvideocall.api.MovieList
import com.solledor.btsworld.btssong.btsvideocall.utils.AdBanner
import com.solledor.btsworld.btssong.btsvideocall.utils.InterstitialAdManager
import com.solledor.btsworld.btssong.btsvideocall.utils.SongRepository

class VideoSongListActivity : AppCompatActivity() , VideoAdapter.OnVideoClickListener{
    lateinit var myVideosRecyclerView: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_song_list)
        AdBanner.loadBanner(
            this,
            findViewById<LinearLayout>(R.id.banner_container1),
            getString(R.string.facebook_banner_ad_id)
        )


        myVideosRecyclerView = findViewById(R.id.myVideosRV)
        // Observing with the activity as owner ties delivery to its lifecycle, and each new
        // MovieList replaces the layout manager and adapter.
        SongRepository.loadSongs(this).observe(this, object : Observer<MovieList> {
            override fun onChanged(t: MovieList) {
                // A MovieList whose movies field is null makes this throw a NullPointerException.
                val movieList = t.movies!!
                myVideosRecyclerView.layoutManager =
                    LinearLayoutManager(
                        this@VideoSongListActivity,
                        RecyclerView.VERTICAL,
                        false
                    )
                myVideosRecyclerView.setHasFixedSize(true)
                myVideosRecyclerView.isNestedScrollingEnabled = false
                myVideosRecyclerView.adapter = VideoAdapter(
                    this@VideoSongListActivity,
                    movieList,
                    this@VideoSongListActivity
                )
            }
        })

        val closeButton = findViewById<ImageView>(R.id.btnClose)
        closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun onSongClick(model: Movie) {
        InterstitialAdManager.getInstance().showAdThenContinue(this,object :InterstitialAdManager.OnAdFinishedListener{
            override fun onFinished() {
                // The next screen gets the choice through this shared field rather than an Intent
                // extra, so it must be set before startActivity.
                SongRepository.selectedSong = model
                val intent = Intent(
                    this@VideoSongListActivity,
                    ViewVideoActivity::class.java
                )
                startActivity(intent)
            }
        })
    }
}

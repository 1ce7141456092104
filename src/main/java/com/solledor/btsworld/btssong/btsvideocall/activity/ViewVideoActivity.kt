/*
 * Shows the title of SongRepository.selectedSong and streams its link in a VideoView that starts
 * at once; the close button finishes the screen.
 */
package com.solledor.btsworld.btssong.btsvideocall.activity

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.solledor.btsworld.btssong.btsvideocall.R
import com.solledor.btsworld.btssong.btsvideocall.utils.SongRepository

/**
 * Plays the song that VideoSongListActivity put in SongRepository.selectedSong before starting it.
 */
class ViewVideoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_video)

        // selectedSong must be set before this screen starts; if it is null, the !! throws and
        // onCreate fails.
        val movie = SongRepository.selectedSong!!
        findViewById<TextView>(R.id.movieName).text = movie.movieName
        val videoView = findViewById<VideoView>(R.id.videoView)
        videoView.setVideoURI(Uri.parse(movie.link))
        videoView.start()

        findViewById<ImageView>(R.id.btnClose).setOnClickListener { finish() }
    }
}

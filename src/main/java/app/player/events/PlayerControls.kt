package app.player.events

import app.video.player.core.events.listeners.PlayerListener

interface PlayerControls {

    fun play()

    fun pause()

    fun seekTo(time: Float)

    fun addListener(listener: PlayerListener): Boolean

    fun removeListener(listener: PlayerListener): Boolean

    /**
     * startSeconds sets where playback begins; videoId may be null.
     */
    fun loadVideo(videoId: String?, startSeconds: Float)

    fun cueVideo(videoId: String?, startSeconds: Float)
}

/*
 * Declares player commands (play, pause, seek, load or cue a video) and registering or removing
 * YouTube player listeners.
 */
package app.player.events

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

interface PlayerControls {

    fun play()

    fun pause()

    fun seekTo(time: Float)

    fun addListener(listener: YouTubePlayerListener): Boolean

    fun removeListener(listener: YouTubePlayerListener): Boolean

    fun loadVideo(videoId: String?, startSeconds: Float)

    fun cueVideo(videoId: String?, startSeconds: Float)
}

package app.video.player.core.events.listeners

/**
 * What PlayerControls.addListener and removeListener take; it declares no callbacks of its own.
 */
interface PlayerListener

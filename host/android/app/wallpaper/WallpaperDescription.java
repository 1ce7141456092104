/*
 * Host stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which the
 * SDK 35 android-all jar lacks, so WallpaperManager could not even load under the host. (Gradle
 * hides this by putting a newer compile SDK on the test class path.) Nothing here uses it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}

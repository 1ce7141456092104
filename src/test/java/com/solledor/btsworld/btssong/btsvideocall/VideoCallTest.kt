/*
 * Follows the fake video call from picking a BTS character, through the theme picker, the ringing
 * SoundService and the incoming CameraActivity, to each theme's call screen. It also checks the
 * camera handling: screens reopen the front camera on resume, the switch button turns to the back
 * camera, and a camera held elsewhere does not stop the call from opening.
 */
package com.solledor.btsworld.btssong.btsvideocall

import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.os.Vibrator
import android.view.View
import android.widget.VideoView
import com.solledor.btsworld.btssong.btsvideocall.activity.BtsCharactersActivity
import com.solledor.btsworld.btssong.btsvideocall.activity.CameraActivity
import com.solledor.btsworld.btssong.btsvideocall.activity.DuoThemeActivity
import com.solledor.btsworld.btssong.btsvideocall.activity.MessangerThemeActivity
import com.solledor.btsworld.btssong.btsvideocall.activity.SnapChatThemeActivity
import com.solledor.btsworld.btssong.btsvideocall.activity.VideoCallThemeActivity
import com.solledor.btsworld.btssong.btsvideocall.activity.WhatsAppThemeActivity
import com.solledor.btsworld.btssong.btsvideocall.utils.SongRepository
import com.solledor.btsworld.btssong.btsvideocall.utils.SoundService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast

class VideoCallTest : AppTest() {
    /**
     * Returns the drawable resource id that a view's background was created from, so the toggles
     * below can be read as picture ids.
     */
    private fun picture(view: View) = shadowOf(view.background).createdFromResId

    @Test
    fun characterTileOpensThemePickerWithItsName() {
        val characters = open<BtsCharactersActivity>()
        // cat_3 is expected to pass JIN in the Name extra.
        tap(characters, R.id.cat_3)
        val intent = started(characters)
        assertEquals(VideoCallThemeActivity::class.java.name, intent.component!!.className)
        assertEquals("JIN", intent.getStringExtra("Name"))
    }

    @Test
    fun themeCardSetsTheTabAndStartsTheRingASecondLater() {
        val picker = open<VideoCallThemeActivity>()
        tap(picker, R.id.cvMessangerTheme)
        assertEquals(2, SongRepository.selectedTab)
        assertEquals("You will receive BTS call in 1 second.", ShadowToast.getTextOfLatestToast())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Real time passes here, half a second beyond the delay named in the toast, before the
        // test looks for the service start.
        Thread.sleep(1500)
        assertEquals(SoundService::class.java.name, app.nextStartedService.component!!.className)
    }

    @Test
    fun ringingServiceVibratesAndOpensTheIncomingCall() {
        val app = RuntimeEnvironment.getApplication()
        // Delivers one start command with flags 0 and start id 1, as the system does on a first
        // start.
        Robolectric.buildService(SoundService::class.java).create().startCommand(0, 1)
        val vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        assertTrue(shadowOf(vibrator).isVibrating)
        assertEquals(CameraActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun acceptOpensTheTabsThemeAndStopsTheRing() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val themes = listOf(WhatsAppThemeActivity::class, MessangerThemeActivity::class, SnapChatThemeActivity::class, DuoThemeActivity::class)
        // Tabs 1 to 4 are expected to map in turn onto the WhatsApp, Messanger, SnapChat and Duo
        // screens, and each accept must also stop SoundService.
        themes.forEachIndexed { index, theme ->
            SongRepository.selectedTab = index + 1
            val camera = open<CameraActivity>()
            tap(camera, R.id.btnCam)
            assertEquals(SoundService::class.java.name, app.nextStoppedService.component!!.className)
            assertEquals(theme.java.name, started(camera).component!!.className)
        }
    }

    @Test
    fun endGoesBackToMain() {
        val camera = open<CameraActivity>()
        tap(camera, R.id.btnEndCall)
        val intent = started(camera)
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TOP must be among the flags, whatever other flags are set.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(camera.isFinishing)
    }

    @Test
    fun callButtonsToggleTheirOwnPicturesAndCutCloses() {
        listOf(DuoThemeActivity::class.java, MessangerThemeActivity::class.java).forEach {
            val call = Robolectric.buildActivity(it).setup().get()
            val video = call.findViewById<View>(R.id.btnShowVideo)
            val mic = call.findViewById<View>(R.id.btnMic)
            // The call video must be one of bts0.mp4 to bts17.mp4 under the media base; for
            // example, bts12.mp4 matches 1[0-7] and bts9.mp4 matches [0-9].
            assertTrue(shadowOf(call.findViewById<VideoView>(R.id.simpleVideoView)).videoURIString
                .matches(Regex("https://media.example/BTS/bts([0-9]|1[0-7]).mp4")))

            tap(call, R.id.btnShowVideo)
            assertEquals(R.drawable.messanger_novideo, picture(video))
            tap(call, R.id.btnMic)
            assertEquals(R.drawable.messanger_microphone_off, picture(mic))
            // The second video tap brings back messanger_video even though a mic tap came between
            // the two video taps.
            tap(call, R.id.btnShowVideo)
            assertEquals(R.drawable.messanger_video, picture(video))

            tap(call, R.id.btnCut)
            assertTrue(call.isFinishing)
        }
    }

    @Test
    fun resumedScreensReopenTheFrontCameraAndSwitchTurnsToTheBack() {
        // Camera 0 faces back and camera 1 faces front, so id 1 after resume means the front
        // camera was opened, and id 0 after the switch means the back one.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        try {
            listOf(CameraActivity::class.java, DuoThemeActivity::class.java, MessangerThemeActivity::class.java).forEach {
                // The id is read after a pause and a second resume, so it reflects the camera
                // opened on resuming.
                val screen = Robolectric.buildActivity(it).setup().pause().resume().get()
                assertEquals(1, ShadowCamera.getLastOpenedCameraId())
                if (screen !is CameraActivity) {
                    tap(screen, R.id.btnSwitch)
                    assertEquals(0, ShadowCamera.getLastOpenedCameraId())
                }
            }
        } finally {
            // Clearing the camera list keeps these two cameras out of later tests.
            ShadowCamera.clearCameraInfo()
        }
    }

    @Test
    @Config(shadows = [BusyCamera::class])
    fun incomingCallWorksWhileAnotherAppHoldsTheCamera() {
        SongRepository.selectedTab = 4
        // With BusyCamera every Camera.open throws, yet accepting on tab 4 must still start
        // DuoThemeActivity.
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().pause().resume().get()
        tap(camera, R.id.btnCam)
        assertEquals(DuoThemeActivity::class.java.name, started(camera).component!!.className)
    }
}

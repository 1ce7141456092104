/*
 * Checks that AppConfig survives a round trip through a Parcel, and that Gson leaves a missing key
 * at its default.
 */
package com.solledor.btsworld.btssong.btsvideocall.api

import android.os.Parcel
import com.google.gson.Gson
import com.solledor.btsworld.btssong.btsvideocall.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppConfigTest : AppTest() {
    @Test
    fun keepsItsValuesThroughAParcel() {
        val config = AppConfig().apply { countdownTimer = 1234; qurekaUrl = "https://q.example"; isShowGoogleAds = true }
        val parcel = Parcel.obtain()
        config.writeToParcel(parcel, 0)
        // Rewinds to the start, since reading from the write position would find no data.
        parcel.setDataPosition(0)
        val back = AppConfig.createFromParcel(parcel)
        assertEquals(1234, back.countdownTimer)
        assertEquals("https://q.example", back.qurekaUrl)
        assertTrue(back.isShowGoogleAds)
    }

    @Test
    fun missingJsonKeyKeepsTheDefault() {
        val config = Gson().fromJson("""{"isShowGoogleAds": true}""", AppConfig::class.java)
        // countdownTimer is absent from the JSON, so the expected 30000 is the value AppConfig
        // starts with.
        assertEquals(30000, config.countdownTimer)
        assertTrue(config.isShowGoogleAds)
    }
}

/*
 * Holds the ad settings read from the remote JSON, with defaults, and lets them travel between
 * Android components as a Parcelable.
 */
package com.solledor.btsworld.btssong.btsvideocall.api

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson builds the object through this no-argument constructor, so any key missing from the JSON
 * keeps its default value.
 */
class AppConfig() : BaseObservable() , Parcelable {
    @SerializedName("countdowntimer")
    @Expose
    var countdownTimer: Int = 30000

    @SerializedName("qurekaUrl")
    @Expose
    var qurekaUrl: String = "https://PUBLISHER_ID.win.qureka.com"

    /**
     * Gson writes this private field by reflection under the isShowGoogleAds key, and other code
     * reads it through the property below.
     */
    @SerializedName("isShowGoogleAds")
    @Expose
    private var showGoogleAds: Boolean = false

    /**
     * Reads the int, the string and the byte in the order writeToParcel writes them, and changing
     * one side alone corrupts every field after the change.
     */
    constructor(parcel: Parcel) : this() {
        countdownTimer = parcel.readInt()
        qurekaUrl = parcel.readString().toString()
        showGoogleAds = parcel.readByte() != 0.toByte()
    }


    var isShowGoogleAds: Boolean
        get() {
            return showGoogleAds
        }
        set(showGoogleAd) {
            showGoogleAds = showGoogleAd
        }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(countdownTimer)
        parcel.writeString(qurekaUrl)
        // The boolean travels as one byte, 1 for true and 0 for false.
        parcel.writeByte(if (showGoogleAds) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppConfig> {
        override fun createFromParcel(parcel: Parcel): AppConfig {
            return AppConfig(parcel)
        }

        override fun newArray(size: Int): Array<AppConfig?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one song entry, with its name, thumbnail and link, as parsed from JSON and passed
 * between components as a Parcelable.
 */
package com.solledor.btsworld.btssong.btsvideocall.api

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The setters are private, so only Gson's reflection and the Parcel constructor fill the fields;
 * otherwise they stay empty strings.
 */
class Movie() : BaseObservable(), Parcelable {
    @SerializedName("movieName")
    @Expose
    var movieName = ""
        private set

    @SerializedName("thumbnail")
    @Expose
    var thumbnail: String = ""
        private set

    @SerializedName("link")
    @Expose
    var link: String = ""
        private set



    /**
     * Fields are read in the exact order writeToParcel writes them: name, then thumbnail, then
     * link.
     */
    constructor(parcel: Parcel) : this() {
        movieName = parcel.readString().toString()
        thumbnail = parcel.readString().toString()
        link = parcel.readString().toString()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(movieName)
        parcel.writeString(thumbnail)
        parcel.writeString(link)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Movie> {
        override fun createFromParcel(parcel: Parcel): Movie {
            return Movie(parcel)
        }

        override fun newArray(size: Int): Array<Movie?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Wraps the movies array of the song JSON. Gson fills the list, and it stays null when the key is
 * absent.
 */
package com.solledor.btsworld.btssong.btsvideocall.api

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MovieList() : BaseObservable(), Parcelable {

    @SerializedName("movies")
    @Expose
    var movies: ArrayList<Movie>? = null
        private set

    // The movie list is not carried through a Parcel
    constructor(parcel: Parcel) : this() {
    }

    /**
     * Writes nothing, which matches the Parcel constructor reading nothing, so an instance rebuilt
     * from a Parcel has movies set to null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MovieList> {
        override fun createFromParcel(parcel: Parcel): MovieList {
            return MovieList(parcel)
        }

        override fun newArray(size: Int): Array<MovieList?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Reads the song catalogue from the bts_songs.json asset into one shared LiveData and keeps the
 * selected song and tab as global fields. It also holds a helper that swaps fragments into
 * nav_host_fragment.
 */
package com.solledor.btsworld.btssong.btsvideocall.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solledor.btsworld.btssong.btsvideocall.R
import com.solledor.btsworld.btssong.btsvideocall.api.Movie
import com.solledor.btsworld.btssong.btsvideocall.api.MovieList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type

object SongRepository {
    private val songs = MutableLiveData<MovieList>()
    @JvmStatic
    var selectedSong: Movie? = null
    @JvmStatic
    var selectedTab : Int=0

    // Helper function to load JSON file from assets
    @JvmStatic
    fun readAssetFile(context: Context, fileName: String): String? {
        // Returns null if the asset cannot be opened or read. The use block closes the reader even
        // when readText throws.
        return try {
            val inputStream = context.assets.open(fileName)
            inputStream.bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun loadSongs(context: Context): LiveData<MovieList> {
        // The file is read and parsed on the caller's thread. postValue then delivers the value to
        // observers later on the main thread.
        val json = readAssetFile(context, "bts_songs.json")
        val type: Type = object : TypeToken<MovieList?>() {}.type
        val data = Gson().fromJson<MovieList>(json, type)
        songs.postValue(data)
        // Every call returns the same LiveData instance.
        return songs
    }

    @JvmStatic
    fun replaceFragment(mActivity: AppCompatActivity, fragment: Fragment) {
        val fragmentManager = mActivity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // No addToBackStack call is made, so pressing back does not restore the replaced fragment.
        transaction.replace(R.id.nav_host_fragment, fragment)
        transaction.commit()
    }

}

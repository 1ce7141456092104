/*
 * Fetches the remote ad configuration and hands it to callers as LiveData wrapped in a Resource.
 * loadAds starts the request at once and returns an empty MutableLiveData. That LiveData later
 * receives either a success holding the parsed AppConfig or an error holding the exception
 * message.
 */
package com.solledor.btsworld.btssong.btsvideocall.api

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type

class AdsRepository(private val context: Context) {
    private fun AdsErrorConsumer(liveData: MutableLiveData<Resource<AppConfig?>>) = object : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Log.e("EEEERRRROOOORRR", "getMatchesData: " + t.message)
            // When t.message is null, toString turns it into the text "null", so the error message
            // passed on is never null.
            liveData.postValue(Resource.error(t.message.toString()))
        }
    }

    private class AdsTypeToken : TypeToken<AppConfig>()
    private fun AdsSuccessConsumer(liveData: MutableLiveData<Resource<AppConfig?>>) = object : Consumer<JsonObject> {
        override fun accept(t: JsonObject) {
            // The JsonObject is printed back to JSON text and parsed again with Gson, so the
            // AppConfig fields are filled by their serialized names.
            val adsData = t.toString()
            val adsTypeToken: Type = AdsTypeToken().type
            val adsDataObj = Gson().fromJson<AppConfig>(adsData, adsTypeToken)
            liveData.postValue(Resource.success<AppConfig?>(adsDataObj))

        }
    }

    fun loadAds(): MutableLiveData<Resource<AppConfig?>> {
        val liveData: MutableLiveData<Resource<AppConfig?>> = MutableLiveData<Resource<AppConfig?>>()

        // The network call runs on the IO scheduler and results arrive on the main thread.
        CompositeDisposable()
            .add(
                ApiClientFactory.createApi(context)
                    .getAdsData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        AdsSuccessConsumer(liveData),
                        AdsErrorConsumer(liveData)
                    )
            )
        return liveData
    }
}

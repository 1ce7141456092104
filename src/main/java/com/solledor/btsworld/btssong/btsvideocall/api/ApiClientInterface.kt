/*
 * Declares the single GET endpoint, whose JSON body is emitted as one Gson object.
 */
package com.solledor.btsworld.btssong.btsvideocall.api

import com.google.gson.JsonObject
import io.reactivex.Observable
import retrofit2.http.GET

interface ApiClientInterface {
    @GET("ads_helper_bts_video.json")
    fun getAdsData(): Observable<JsonObject>
}

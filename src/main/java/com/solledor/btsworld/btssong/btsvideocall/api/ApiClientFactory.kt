/*
 * Builds a Retrofit implementation of ApiClientInterface that turns responses into Gson objects
 * and RxJava 2 Observables.
 */
package com.solledor.btsworld.btssong.btsvideocall.api

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientFactory {

    companion object {
        /**
         * Each call makes a new OkHttpClient and Retrofit instance, and nothing is cached between
         * calls.
         */
        fun createApi(context: Context): ApiClientInterface {
            // An interceptor built without setLevel uses level NONE and logs nothing.
            val interceptor = HttpLoggingInterceptor()

            // Both timeouts are 30 seconds
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build()
            // The base URL comes from the content.base.url system property when it is set, and
            // Retrofit requires it to end with a slash.
            return Retrofit.Builder()
                .baseUrl(System.getProperty("content.base.url", "https://content.example/BTS/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(ApiClientInterface::class.java)
        }
    }
}

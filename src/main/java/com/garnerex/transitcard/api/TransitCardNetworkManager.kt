/*
 * Builds one shared Retrofit instance when the object first loads and hands out
 * TransitCardApiInterface implementations from it. The instance uses Gson conversion and an OkHttp
 * client with 60-second read, write and connect timeouts, and runs a
 * MAtmSimBindingCheckInterceptor on every request. The base URL is read from
 * APBLibApp.getBaseUrlTransitCard() only once, so later changes are not picked up.
 */
package com.garnerex.transitcard.api

import com.zalmevex.apblib.APBLibApp
import com.garnerex.aeps.feature.microatm.api.MAtmSimBindingCheckInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object TransitCardNetworkManager {
    private val retrofit: Retrofit = getMAtmRetrofit(getOkHttpClient())

    private fun getMAtmRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(APBLibApp.getBaseUrlTransitCard())
            .client(client)
            .build()
    }

    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(60000L, TimeUnit.MILLISECONDS)
            .writeTimeout(60000L, TimeUnit.MILLISECONDS)
            .connectTimeout(60000L, TimeUnit.MILLISECONDS)
            .addInterceptor(MAtmSimBindingCheckInterceptor())
            .build()
    }

    private fun logginInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().also {
            it.level = HttpLoggingInterceptor.Level.BODY
        }
    }

    /**
     * Each call creates a new proxy, but all of them share the same Retrofit instance and client.
     */
    fun getTransitCardInterface(): TransitCardApiInterface {
        return retrofit.create(TransitCardApiInterface::class.java)
    }

}

/*
 * Holds a single Retrofit instance for load-cash calls, built once when the object is first used,
 * from the load-cash base URL and an OkHttp client with 60-second timeouts; getLoadCashInterface
 * makes a service proxy from it.
 */
package com.garnerex.loadcash.api

import com.zalmevex.apblib.APBLibApp
import com.garnerex.aeps.feature.microatm.api.MAtmSimBindingCheckInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object LoadCashNetworkManager {

    /**
     * The base URL is read only here, so later changes to it are not seen by this instance.
     */
    private val retrofit = getLoadCashRetrofit(getOkHttpClient())

    private fun getLoadCashRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(APBLibApp.getBaseUrlLoadCash())
            .client(client)
            .build()
    }

    private fun getOkHttpClient(): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .writeTimeout(60000, TimeUnit.MILLISECONDS)
            .connectTimeout(60000, TimeUnit.MILLISECONDS)
        // Interceptors run in the order added, so the SIM-binding check receives the request after
        // its body is encrypted.
        httpClient.addInterceptor(LoadCashRequestCryptoInterceptor())
        httpClient.addInterceptor(MAtmSimBindingCheckInterceptor())
        return httpClient.build()
    }

    private fun loggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        return logging;
    }

    fun getLoadCashInterface(): LoadCashApiInterface =
        retrofit.create(LoadCashApiInterface::class.java)
}

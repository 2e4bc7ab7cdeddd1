/*
 * Builds the Retrofit MicroATM API. The base URL joins the library's MATM base with
 * MAtmUrlUtils.getUrl(), bodies use Gson, and the caller chooses the OkHttp client. The default
 * client runs only the SIM binding check, while getActivityLogOkHttpClient also encrypts request
 * bodies. Each getMicroAtmInterface call builds a new client by default and a new Retrofit
 * instance.
 */
package com.garnerex.aeps.feature.microatm.api

import com.zalmevex.apblib.APBLibApp
import com.garnerex.aeps.feature.microatm.others.constants.MAtmUrlUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkManager {

    private fun getMAtmRetrofit(client: OkHttpClient): Retrofit {
        // Read on each build, so a change to either part takes effect on the next interface
        // created. Retrofit requires the joined URL to end with a slash.
        var baseUrl =
            APBLibApp.getBaseUrlMATM() + MAtmUrlUtils.getUrl()

        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .client(client)
            .build()
    }

    fun getMicroAtmInterface(client: OkHttpClient = getOkHttpClient()): MAtmApiInterface {
        return getRetrofitClient(client).create(MAtmApiInterface::class.java)
    }

    private fun getOkHttpClient(): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
            .readTimeout(60000L, TimeUnit.MILLISECONDS)
            .writeTimeout(60000L, TimeUnit.MILLISECONDS)
            .connectTimeout(60000L, TimeUnit.MILLISECONDS)

        httpClient.addInterceptor(MAtmSimBindingCheckInterceptor())

        return httpClient.build()
    }

    private fun getRetrofitClient(client: OkHttpClient): Retrofit {
        return getMAtmRetrofit(client)
    }

    /**
     * To log request and response
     */
    private fun logginInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level =
            HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    fun getActivityLogOkHttpClient(): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
            .readTimeout(60000L, TimeUnit.MILLISECONDS)
            .writeTimeout(60000L, TimeUnit.MILLISECONDS)
            .connectTimeout(60000L, TimeUnit.MILLISECONDS)

        // Added first, so encryption runs before the SIM check, because application interceptors
        // run in the order they are added.
        httpClient.addInterceptor(MAtmRequestCryptoInterceptor())
        httpClient.addInterceptor(MAtmSimBindingCheckInterceptor())
        return httpClient.build()
    }
}

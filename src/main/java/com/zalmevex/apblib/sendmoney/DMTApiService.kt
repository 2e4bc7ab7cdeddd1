/*
 * Builds one Retrofit instance for the money-transfer API when the object is first used, with Gson
 * conversion and 60-second timeouts, and hands out DMTApiInterface proxies from it.
 */
package com.zalmevex.apblib.sendmoney

import com.zalmevex.apblib.APBLibApp
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object DMTApiService {
    /**
     * Must stay above retrofit: properties initialize in order, so otherwise the builder would
     * read BASE_URL before it is set.
     */
    private val BASE_URL = APBLibApp.getBaseUrl()
    private val retrofit = getDMTRetrofit(getOkHttpClient())
    private fun getDMTRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BASE_URL).client(okHttpClient).build()
    }

    private fun getOkHttpClient(): OkHttpClient {
        // Milliseconds, so 60000 is 60 seconds for read, write and connect alike.
        val timeout: Long = 60000
        return OkHttpClient.Builder()
            .readTimeout(timeout, TimeUnit.MILLISECONDS)
            .writeTimeout(timeout, TimeUnit.MILLISECONDS)
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
            .build()
    }

    private fun logginInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    fun getDMTApiInterface(): DMTApiInterface {
        return retrofit.create(DMTApiInterface::class.java)
    }
}

/*
 * Builds Retrofit service instances on top of one shared OkHttpClient held in the companion
 * object. initialize must run first. It installs the base client with APSimBindingCheckInterceptor
 * and a logging interceptor, and createService dereferences that client with !!, so an earlier
 * call throws. Each createService call derives a fresh client from the base one, adding timeouts,
 * optional body encryption, and per-request header, session and dummy-JSON interceptors. It then
 * wraps that client in a new Retrofit with Rx and LiveData call adapters.
 */
package com.beldeLor.network

import com.google.gson.Gson
import com.beldeLor.APSimBindingCheckInterceptor
import com.beldeLor.network.callerAdapter.livedata.LiveDataCallAdapterFactory
import com.beldeLor.network.callerAdapter.rxjava.RxJava2CallAdapterFactory
import com.beldeLor.network.interceptor.DummyJSONInterceptor
import com.beldeLor.network.interceptor.HeaderInterceptor
import com.beldeLor.network.interceptor.SessionExpireInterceptor
import com.beldeLor.network.model.NetworkRequest
import com.network.converter.ReactJSONConverterFactory

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkManager private constructor() {
    private val gson = Gson()

    /**
     * Interceptors run in the order they are added, after the base client's own. Encryption comes
     * first when enabled, then headers, session handling and the dummy-JSON step, so the later
     * interceptors see the already encrypted body.
     */
    private fun buildClient(request: NetworkRequest, loggingFlag:Boolean,
                            isPostRequestEncrypted:Boolean): OkHttpClient? {
        val clientBuilder = createClientBuilder()

        // A positive value applies the same number of seconds to connect, read and write; for
        // example, 30 gives 30 s for each. Zero or less keeps the base client's timeouts.
        if (request.getReadTimeout() > 0) {
            clientBuilder?.connectTimeout(request.getReadTimeout(), TimeUnit.SECONDS)
            clientBuilder?.readTimeout(request.getReadTimeout(), TimeUnit.SECONDS)
            clientBuilder?.writeTimeout(request.getReadTimeout(), TimeUnit.SECONDS)
        }


        // Copies the request's headers into a new map. A null header map therefore yields an empty
        // map, and later changes to the original map don't reach the interceptor.
        val headers = HashMap<String, String>()
        request.getHeaders()?.let { headers.putAll(it) }

        if (isPostRequestEncrypted && clientBuilder!=null){
            clientBuilder.addInterceptor(MerchantRequestCryptoInterceptor(2))
        }

        clientBuilder?.addInterceptor(HeaderInterceptor(headers))
        clientBuilder?.addInterceptor(SessionExpireInterceptor())
        clientBuilder?.addInterceptor(DummyJSONInterceptor(false, request.getPath()))

        return clientBuilder?.build()
    }

    /**
     * newBuilder shares the base client's connection pool and dispatcher, so per-request clients
     * stay cheap. A null base client throws here.
     */
    private fun createClientBuilder(): OkHttpClient.Builder {
        return client?.newBuilder()!!
    }

    fun <S> createService(serviceClass: Class<S>, requestBuilder: NetworkRequest,loggingFlag: Boolean, isPostRequestEncrypted: Boolean): S {
        val client = buildClient(requestBuilder,loggingFlag, isPostRequestEncrypted)
        // Order matters. ReactJSONConverterFactory is asked first and Gson handles any type it
        // declines. baseUrl must be non-null, and Retrofit rejects a base URL whose path doesn't
        // end in a slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(requestBuilder.getBaseUrl()!!)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.from(ExecutorUtils.fixedExecutor)))
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addConverterFactory(ReactJSONConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(serviceClass)
    }

    companion object {
        /**
         * Set in the companion's init block, so it is non-null as soon as the class loads.
         * initialize only returns it.
         */
        var instance: NetworkManager? = null
            private set
        private var client: OkHttpClient? = null

        /**
         * Replaces the base client for every later createService call. Services already created
         * keep the client they were built with.
         */
        fun setClient(client: OkHttpClient?) {
            NetworkManager.client = client
        }

        fun initialize(): NetworkManager? {
            setClient(
                OkHttpClient.Builder()
                .addInterceptor(APSimBindingCheckInterceptor())
                .addInterceptor(createLoggingInterceptor())
                .build())
            return instance
        }

        private fun createLoggingInterceptor(): HttpLoggingInterceptor {
            val loggingInterceptor = HttpLoggingInterceptor()
            // Level NONE makes this interceptor log nothing.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            return loggingInterceptor
        }

        init {
            instance = NetworkManager()
        }
    }
}

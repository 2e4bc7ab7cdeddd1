package com.zalmevex.agilelabs.obtevio.networkController

import android.content.Context
import com.zalmevex.agilelabs.obtevio.networkController.interceptor.MitraDecryptionInterceptor
import com.zalmevex.agilelabs.obtevio.networkController.interceptor.MitraEncryptionInterceptor
import com.library.applicationcontroller.sslpinning.SSLPinningUtils
import com.zalmevex.agilelab.bossdth.sdk.utility.LiveDataCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds three lazily built client/Retrofit/service chains that differ only in timeouts; each is
 * built on first use and reused after that, except that the custom chain is rebuilt when its
 * timeout changes.
 */
class NetworkModule(context_: Context) {

    // Cache multiple clients and retrofit instances for different timeout needs
    private var defaultClient: OkHttpClient? = null
    /**
     * Each cache field stays null until its getter first runs; only the custom-timeout fields are
     * reset, when a different timeout is requested.
     */
    private var noTimeoutClient: OkHttpClient? = null
    private var customTimeoutClient: OkHttpClient? = null

    private var defaultService: APIService? = null
    private var noTimeoutService: APIService? = null
    private var customTimeoutService: APIService? = null

    private var defaultRetrofit: Retrofit? = null
    private var noTimeoutRetrofit: Retrofit? = null
    private var customTimeoutRetrofit: Retrofit? = null

    // Timeout used when the custom-timeout client is built
    private var timeoutSeconds: Long = 60

    /**
     * Nullable so the public getters can return null instead of failing when no context is held.
     */
    private var context: Context? = context_

    private fun getDefaultService(): APIService {
        if (defaultService == null) {
            defaultService = createDefaultRetrofit().create(APIService::class.java)
        }
        return defaultService!!
    }

    private fun getNoTimeoutService(): APIService {
        if (noTimeoutService == null) {
            noTimeoutService = createNoTimeoutRetrofit().create(APIService::class.java)
        }
        return noTimeoutService!!
    }

    private fun getCustomTimeoutService(): APIService {
        if (customTimeoutService == null) {
            customTimeoutService = createCustomTimeoutRetrofit().create(APIService::class.java)
        }
        return customTimeoutService!!
    }

    /**
     * Interceptors run in the order they are added, so the encryption interceptor sees each
     * request before the decryption interceptor does.
     */
    private fun createDefaultClient(): OkHttpClient {
        if (defaultClient == null) {
            val httpClient = OkHttpClient.Builder()
            httpClient.addInterceptor(MitraEncryptionInterceptor(context!!))
            httpClient.addInterceptor(MitraDecryptionInterceptor(context!!, "MITRA"))
            httpClient.writeTimeout(60, TimeUnit.SECONDS)
            httpClient.callTimeout(60, TimeUnit.SECONDS)
            httpClient.connectTimeout(60, TimeUnit.SECONDS)
            httpClient.readTimeout(60, TimeUnit.SECONDS)
            // Apply SSL pinning based on remote config flag
            if (SSLPinningUtils.isRemoteConfigPinningEnabled()) {
                // The pinning flag is read only when the client is first built; a later change to
                // the flag does not affect a client already cached.
                httpClient.certificatePinner(SSLPinningUtils.createCertificatePinner())
            }
            defaultClient = httpClient.build()
        }
        return defaultClient!!
    }

    /**
     * In OkHttp a timeout of zero means no timeout, so calls on this client can wait indefinitely
     * on connect, read, write or the whole call.
     */
    private fun createNoTimeoutClient(): OkHttpClient {
        if (noTimeoutClient == null) {
            val httpClient = OkHttpClient.Builder()
            httpClient.addInterceptor(MitraEncryptionInterceptor(context!!))
            httpClient.addInterceptor(MitraDecryptionInterceptor(context!!, "MITRA"))
            httpClient.writeTimeout(0, TimeUnit.SECONDS)
            httpClient.callTimeout(0, TimeUnit.SECONDS)
            httpClient.connectTimeout(0, TimeUnit.SECONDS)
            httpClient.readTimeout(0, TimeUnit.SECONDS)
            // Apply SSL pinning based on remote config flag
            if (SSLPinningUtils.isRemoteConfigPinningEnabled()) {
                httpClient.certificatePinner(SSLPinningUtils.createCertificatePinner())
            }
            noTimeoutClient = httpClient.build()
        }
        return noTimeoutClient!!
    }

    /**
     * The timeout is read when the client is built; the cached client keeps it until a different
     * timeout is requested, which clears the cache so the client is built again.
     */
    private fun createCustomTimeoutClient(): OkHttpClient {
        if (customTimeoutClient == null) {
            val httpClient = OkHttpClient.Builder()
            httpClient.addInterceptor(MitraEncryptionInterceptor(context!!))
            httpClient.addInterceptor(MitraDecryptionInterceptor(context!!, "MITRA"))
            httpClient.writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            httpClient.callTimeout(timeoutSeconds, TimeUnit.SECONDS)
            httpClient.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            httpClient.readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            // Apply SSL pinning based on remote config flag
            if (SSLPinningUtils.isRemoteConfigPinningEnabled()) {
                httpClient.certificatePinner(SSLPinningUtils.createCertificatePinner())
            }
            customTimeoutClient = httpClient.build()
        }
        return customTimeoutClient!!
    }

    /**
     * All three Retrofit instances use the same base URL, converter and LiveData call adapter, so
     * they differ only in the client they wrap.
     */
    private fun createDefaultRetrofit(): Retrofit {
        if (defaultRetrofit == null) {
            defaultRetrofit = Retrofit.Builder()
                .baseUrl("https://retail-gateway.example:8443/api/")
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createDefaultClient())
                .build()
        }
        return defaultRetrofit!!
    }

    private fun createNoTimeoutRetrofit(): Retrofit {
        if (noTimeoutRetrofit == null) {
            noTimeoutRetrofit = Retrofit.Builder()
                .baseUrl("https://retail-gateway.example:8443/api/")
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createNoTimeoutClient())
                .build()
        }
        return noTimeoutRetrofit!!
    }

    private fun createCustomTimeoutRetrofit(): Retrofit {
        if (customTimeoutRetrofit == null) {
            customTimeoutRetrofit = Retrofit.Builder()
                .baseUrl("https://retail-gateway.example:8443/api/")
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createCustomTimeoutClient())
                .build()
        }
        return customTimeoutRetrofit!!
    }

    /**
     * Returns null when no context is held; callers must check before use.
     */
    val apiService: APIService?
        get() = if (context != null) {
            getDefaultService()
        } else {
            null
        }

    fun getNoTimeoutApiService(): APIService? {
        return if (context != null) {
            getNoTimeoutService()
        } else {
            null
        }
    }

    /**
     * The timeout is in seconds. A value different from the current one clears the cached
     * custom-timeout chain so it is rebuilt with the new value.
     */
    fun getCustomTimeoutApiService(timeout: Long): APIService? {
        return if (context != null) {
            if (timeout != timeoutSeconds) {
                customTimeoutClient = null
                customTimeoutRetrofit = null
                customTimeoutService = null
            }
            timeoutSeconds = timeout
            getCustomTimeoutService()
        } else {
            null
        }
    }

    companion object
}

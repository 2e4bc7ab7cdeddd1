/*
 * Builds the Retrofit service interfaces the reverification flow uses and keeps them for reuse.
 * Each public getter passes its header map down a chain: create the service, build its Retrofit,
 * then build its OkHttpClient. Each level stores its result in a nullable field on first use and
 * returns that instance on later calls. Five of the six clients add auth, encryption and
 * decryption interceptors; the plain client adds auth only. Base URLs, pinning and the header map
 * are taken when an instance is first built, so later changes do not reach instances that already
 * exist.
 */
package com.zalmevex.reverification.network.client

import android.content.Context
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.network.interceptors.AuthInterceptor
import com.zalmevex.reverification.network.interceptors.DecryptionInterceptor
import com.zalmevex.reverification.network.interceptors.EncryptionInterceptor
import com.zalmevex.reverification.network.service.ButterflyAPIService
import com.zalmevex.reverification.network.service.CocpAPIService
import com.zalmevex.reverification.network.service.CommonsAPIService
import com.zalmevex.reverification.network.service.OrionAPIService
import com.zalmevex.reverification.network.service.ReverificationAPIService
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.library.applicationcontroller.AppController
import com.library.applicationcontroller.sslpinning.SSLPinningUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every client, Retrofit and service lives in this instance, so a second NetworkClient builds and
 * keeps its own full set.
 */
class NetworkClient(context_: Context) {

    /**
     * Set once in init from the non-null constructor argument; getters return null while it is
     * null, and the interceptors receive it through !!.
     */
    private var context: Context? = null
    /**
     * One field per getter; commonsService backs getCommonsServiceWithParams and
     * commonsServicePlain backs getCommonsService, and the two are built differently.
     */
    private var reverificationService: ReverificationAPIService? = null
    private var commonsService: CommonsAPIService? = null
    private var commonsServicePlain: CommonsAPIService? = null
    private var butterflyService: ButterflyAPIService? = null
    private var cocpService: CocpAPIService? = null
    /**
     * orionService and orionPlainService implement the same interface over the same base URL but
     * go through different clients.
     */
    private var orionService: OrionAPIService? = null
    private var orionPlainService: OrionAPIService? = null

    // Clients and retrofits are built lazily on first use and then reused
    private var primaryEcafClient: OkHttpClient? = null
    /**
     * Shared by the butterfly and cocp retrofits, so whichever of them is built first fixes the
     * header map this client is built with.
     */
    private var secondaryEcafClient: OkHttpClient? = null
    private var simSwapClient: OkHttpClient? = null
    private var ecafClient: OkHttpClient? = null
    private var orionEcafClient: OkHttpClient? = null
    private var plainClient: OkHttpClient? = null

    /**
     * Each Retrofit reads its base URL from KycReverificationSDK only when first built and keeps
     * that value afterwards.
     */
    private var reverificationRetrofit: Retrofit? = null
    private var commonsRetrofit: Retrofit? = null
    private var appControllerRetrofit: Retrofit? = null
    private var orionRetrofit: Retrofit? = null
    private var cocpRetrofit: Retrofit? = null
    private var butterflyRetrofit: Retrofit? = null
    private var plainRetrofit: Retrofit? = null

    init {
        context = context_
    }

    /**
     * Only the first call's headerMap is used; once primaryEcafClient is set, the argument is
     * ignored. Every build and create method below follows this pattern.
     */
    private fun buildPrimaryEcafClient(headerMap: HashMap<String, String>): OkHttpClient {
        if (primaryEcafClient == null) {
            // Application interceptors run in the order they are added: AuthInterceptor sees the
            // request before EncryptionInterceptor, and the response passes back through
            // DecryptionInterceptor first. Each of the four timeouts is 60 seconds, and
            // callTimeout bounds the whole call.
            val clientBuilder = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(headerMap))
                .addInterceptor(EncryptionInterceptor(context!!, "ECAF"))
                .addInterceptor(DecryptionInterceptor(context!!, "ECAF"))
                .writeTimeout(60L, TimeUnit.SECONDS)
                .callTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)

            // Pinning is decided once, at build time; if the remote config changes later, this
            // stored client keeps a pinner or lacks one exactly as it was built.
            if (SSLPinningUtils.isRemoteConfigPinningEnabled()) {
                clientBuilder.certificatePinner(SSLPinningUtils.createCertificatePinner())
            }

            primaryEcafClient = clientBuilder.build()
        }
        // The !! cannot throw here, because the field was either just assigned above or was
        // already non-null.
        return primaryEcafClient!!
    }

    /**
     * Same configuration as buildPrimaryEcafClient but a separate instance, with its own
     * connection pool and whatever header map reached it first.
     */
    private fun buildSecondaryEcafClient(headerMap: HashMap<String, String>): OkHttpClient {
        if (secondaryEcafClient == null) {
            val clientBuilder = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(headerMap))
                .addInterceptor(EncryptionInterceptor(context!!, "ECAF"))
                .addInterceptor(DecryptionInterceptor(context!!, "ECAF"))
                .writeTimeout(60L, TimeUnit.SECONDS)
                .callTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)

            if (SSLPinningUtils.isRemoteConfigPinningEnabled()) {
                clientBuilder.certificatePinner(SSLPinningUtils.createCertificatePinner())
            }

            secondaryEcafClient = clientBuilder.build()
        }
        return secondaryEcafClient!!
    }

    /**
     * Differs from the ECAF clients only in the mode string given to both crypto interceptors;
     * buildReverificationRetrofit is its only user.
     */
    private fun buildSimSwapClient(headerMap: HashMap<String, String>): OkHttpClient {
        if (simSwapClient == null) {
            val clientBuilder = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(headerMap))
                .addInterceptor(EncryptionInterceptor(context!!, "SIM_SWAP"))
                .addInterceptor(DecryptionInterceptor(context!!, "SIM_SWAP"))
                .writeTimeout(60L, TimeUnit.SECONDS)
                .callTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)

            if (SSLPinningUtils.isRemoteConfigPinningEnabled()) {
                clientBuilder.certificatePinner(SSLPinningUtils.createCertificatePinner())
            }

            simSwapClient = clientBuilder.build()
        }
        return simSwapClient!!
    }

    /**
     * Used only by buildCommonsRetrofit.
     */
    private fun buildEcafClient(headerMap: HashMap<String, String>): OkHttpClient {
        if (ecafClient == null) {
            val clientBuilder = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(headerMap))
                .addInterceptor(EncryptionInterceptor(context!!, "ECAF"))
                .addInterceptor(DecryptionInterceptor(context!!, "ECAF"))
                .writeTimeout(60L, TimeUnit.SECONDS)
                .callTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)

            if (SSLPinningUtils.isRemoteConfigPinningEnabled()) {
                clientBuilder.certificatePinner(SSLPinningUtils.createCertificatePinner())
            }

            ecafClient = clientBuilder.build()
        }
        return ecafClient!!
    }

    /**
     * Used only by buildOrionRetrofit.
     */
    private fun buildOrionEcafClient(headerMap: HashMap<String, String>): OkHttpClient {
        if (orionEcafClient == null) {
            val clientBuilder = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(headerMap))
                .addInterceptor(EncryptionInterceptor(context!!, "ECAF"))
                .addInterceptor(DecryptionInterceptor(context!!, "ECAF"))
                .writeTimeout(60L, TimeUnit.SECONDS)
                .callTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)

            if (SSLPinningUtils.isRemoteConfigPinningEnabled()) {
                clientBuilder.certificatePinner(SSLPinningUtils.createCertificatePinner())
            }

            orionEcafClient = clientBuilder.build()
        }
        return orionEcafClient!!
    }

    /**
     * Adds no encryption or decryption interceptor, so bodies go out as Gson writes them and come
     * back as the server sends them; only AuthInterceptor is applied.
     */
    private fun buildPlainClient(headerMap: HashMap<String, String>): OkHttpClient {
        if (plainClient == null) {
            val clientBuilder = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(headerMap))
                .writeTimeout(60L, TimeUnit.SECONDS)
                .callTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)

            if (SSLPinningUtils.isRemoteConfigPinningEnabled()) {
                clientBuilder.certificatePinner(SSLPinningUtils.createCertificatePinner())
            }

            plainClient = clientBuilder.build()
        }
        return plainClient!!
    }

    /**
     * Retrofit.Builder.build throws IllegalArgumentException if the base URL is not a valid HTTP
     * URL or its path does not end in '/'. CoroutineCallAdapterFactory lets the service methods
     * return Deferred values.
     */
    private fun buildReverificationRetrofit(headerMap: HashMap<String, String>): Retrofit {
        if (reverificationRetrofit == null) {
            reverificationRetrofit = Retrofit.Builder()
                .baseUrl(KycReverificationSDK.deepLinkUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(buildSimSwapClient(headerMap))
                .build()
        }
        return reverificationRetrofit!!
    }

    /**
     * Built over the primary ECAF client; createCommonsService is its only caller, so calls made
     * through getCommonsService go through this Retrofit.
     */
    private fun buildAppControllerRetrofit(headerMap: HashMap<String, String>): Retrofit {
        if (appControllerRetrofit == null) {
            appControllerRetrofit = Retrofit.Builder()
                .baseUrl(AppController.appName)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(buildPrimaryEcafClient(headerMap))
                .build()
        }
        return appControllerRetrofit!!
    }

    private fun buildButterflyRetrofit(headerMap: HashMap<String, String>): Retrofit {
        if (butterflyRetrofit == null) {
            butterflyRetrofit = Retrofit.Builder()
                .baseUrl(KycReverificationSDK.channelId)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(buildSecondaryEcafClient(headerMap))
                .build()
        }
        return butterflyRetrofit!!
    }

    /**
     * Shares secondaryEcafClient with buildButterflyRetrofit. If the butterfly Retrofit was built
     * first, this client carries that call's header map, and the headerMap given here is ignored.
     */
    private fun buildCocpRetrofit(headerMap: HashMap<String, String>): Retrofit {
        if (cocpRetrofit == null) {
            cocpRetrofit = Retrofit.Builder()
                .baseUrl(KycReverificationSDK.mobileNumber)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(buildSecondaryEcafClient(headerMap))
                .build()
        }
        return cocpRetrofit!!
    }

    private fun buildCommonsRetrofit(headerMap: HashMap<String, String>): Retrofit {
        if (commonsRetrofit == null) {
            commonsRetrofit = Retrofit.Builder()
                .baseUrl(KycReverificationSDK.sdkVersion)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(buildEcafClient(headerMap))
                .build()
        }
        return commonsRetrofit!!
    }

    private fun buildOrionRetrofit(headerMap: HashMap<String, String>): Retrofit {
        if (orionRetrofit == null) {
            orionRetrofit = Retrofit.Builder()
                .baseUrl(KycReverificationSDK.callbackUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(buildOrionEcafClient(headerMap))
                .build()
        }
        return orionRetrofit!!
    }

    /**
     * Uses the same base URL as buildOrionRetrofit, giving a second OrionAPIService whose calls
     * skip the crypto interceptors.
     */
    private fun buildPlainRetrofit(headerMap: HashMap<String, String>): Retrofit {
        if (plainRetrofit == null) {
            plainRetrofit = Retrofit.Builder()
                .baseUrl(KycReverificationSDK.callbackUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(buildPlainClient(headerMap))
                .build()
        }
        return plainRetrofit!!
    }

    /**
     * Retrofit.create returns a dynamic proxy implementing the interface; it is made once and
     * reused.
     */
    private fun createReverificationService(headerMap: HashMap<String, String>): ReverificationAPIService {
        if (reverificationService == null) {
            reverificationService = buildReverificationRetrofit(headerMap)
                .create(ReverificationAPIService::class.java)
        }
        return reverificationService!!
    }

    /**
     * Fills commonsServicePlain, not commonsService, from the app controller Retrofit.
     */
    private fun createCommonsService(heardMap: HashMap<String, String>): CommonsAPIService {
        if (commonsServicePlain == null) {
            commonsServicePlain = buildAppControllerRetrofit(heardMap)
                .create(CommonsAPIService::class.java)
        }
        return commonsServicePlain!!
    }

    private fun createButterflyService(heardMap: HashMap<String, String>): ButterflyAPIService {
        if (butterflyService == null) {
            butterflyService = buildButterflyRetrofit(heardMap)
                .create(ButterflyAPIService::class.java)
        }
        return butterflyService!!
    }

    private fun createCocpService(heardMap: HashMap<String, String>): CocpAPIService {
        if (cocpService == null) {
            cocpService = buildCocpRetrofit(heardMap)
                .create(CocpAPIService::class.java)
        }
        return cocpService!!
    }

    /**
     * Unlike the other create methods, this one writes into the caller's map on every call,
     * including after the service already exists. On the first call, the Retrofit and client are
     * built before these keys are put.
     */
    private fun createCommonsServiceWithParams(heardMap: HashMap<String, String>): CommonsAPIService {
        if (commonsService == null) {
            commonsService = buildCommonsRetrofit(heardMap)
                .create(CommonsAPIService::class.java)
        }
        // appName replaces any existing entry; appVersion and circle fall back to an empty string
        // when the SDK value is null.
        heardMap["appName"] = KycReverificationSDK.appName
        heardMap["appVersion"] = KycReverificationSDK.appVersionCode ?: ""
        // A null cafToken skips the put, so an existing kycJourneyType stays. For example, null
        // cafToken with a map holding kycJourneyType=X keeps X.
        val journeyType = KycReverificationSDK.cafToken
        if (journeyType != null) {
            heardMap["kycJourneyType"] = journeyType
        }
        heardMap["circle"] = KycReverificationSDK.posCircleId ?: ""
        return commonsService!!
    }

    private fun createOrionService(heardMap: HashMap<String, String>): OrionAPIService {
        if (orionService == null) {
            orionService = buildOrionRetrofit(heardMap)
                .create(OrionAPIService::class.java)
        }
        return orionService!!
    }

    private fun createOrionPlainService(headerMap: HashMap<String, String>): OrionAPIService {
        if (orionPlainService == null) {
            orionPlainService = buildPlainRetrofit(headerMap)
                .create(OrionAPIService::class.java)
        }
        return orionPlainService!!
    }

    /**
     * Each getter returns null only when context is null; otherwise it delegates to its create
     * method, which never returns null.
     */
    fun getReverificationService(headers: HashMap<String, String>): ReverificationAPIService? {
        return if (context != null) createReverificationService(headers) else null
    }

    fun getCommonsService(headers: HashMap<String, String>): CommonsAPIService? {
        return if (context != null) createCommonsService(headers) else null
    }

    fun getButterflyService(headers: HashMap<String, String>): ButterflyAPIService? {
        return if (context != null) createButterflyService(headers) else null
    }

    fun getCocpService(headers: HashMap<String, String>): CocpAPIService? {
        return if (context != null) createCocpService(headers) else null
    }

    /**
     * The headers map is changed in place by createCommonsServiceWithParams.
     */
    fun getCommonsServiceWithParams(headers: HashMap<String, String>): CommonsAPIService? {
        return if (context != null) createCommonsServiceWithParams(headers) else null
    }

    fun getOrionService(headers: HashMap<String, String>): OrionAPIService? {
        return if (context != null) createOrionService(headers) else null
    }

    /**
     * The unencrypted counterpart of getOrionService, over the same base URL.
     */
    fun getOrionPlainService(headers: HashMap<String, String>): OrionAPIService? {
        return if (context != null) createOrionPlainService(headers) else null
    }

    companion object
}

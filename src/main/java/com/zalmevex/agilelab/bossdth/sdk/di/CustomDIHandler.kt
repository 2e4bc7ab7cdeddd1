/*
 * Wires the SDK's object graph by hand, with a companion object that keeps one lazily built
 * instance of each shared service. The services range from Android context and storage, through
 * crypto and HTTP, up to repositories and use cases. Each getter checks its nullable field, builds
 * the object on the first call by calling the getters for its own dependencies, and afterwards
 * returns the cached one. So the first call to a high-level getter can cascade all the way down to
 * opening the Room database or building the HTTP client. Activity-bound routers and dialog helpers
 * are never cached: each create call builds a new one for the activity passed in.
 */
package com.zalmevex.agilelab.bossdth.sdk.di

import android.content.Context
import android.content.SharedPreferences

import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room

import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.data.network.HostSelectionInterceptor
import com.zalmevex.agilelab.bossdth.sdk.data.network.MBossApiService
import com.zalmevex.agilelab.bossdth.sdk.data.persistence.DiskCache
import com.zalmevex.agilelab.bossdth.sdk.data.persistence.DiskCacheImpl
import com.zalmevex.agilelab.bossdth.sdk.data.persistence.db.StringDB
import com.zalmevex.agilelab.bossdth.sdk.data.repository.AppSessionRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.data.repository.CustomerAccountRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.data.repository.EAVKitRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.data.repository.HDUpgradeRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.data.repository.HeavyRefreshRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.data.repository.LapuRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.data.repository.MPINRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.data.repository.OrderRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.data.repository.PacksRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.data.repository.RetailerAccountRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.data.repository.SRRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.data.repository.ScorecardRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.data.repository.ServiceRequestRepository
import com.zalmevex.agilelab.bossdth.sdk.data.sec2.AES
import com.zalmevex.agilelab.bossdth.sdk.data.sec2.RSA
import com.zalmevex.agilelab.bossdth.sdk.data.security.DESEncrpytion
import com.zalmevex.agilelab.bossdth.sdk.data.security.EncryptedRequestGenerator
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.AppSessionRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.CustomerAccountRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.EAVKitRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.HDUpgradeRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.HeavyRefreshRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.MPINRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.OrderRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.PacksRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.PaymentHistoryRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.RetailerAccountRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.SRRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.AppConfigUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.AppSessionUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.CustomerAccountUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.EAVKitUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.GetCatalogueTariffByIdUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.HDUpgradeUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.HeavyRefreshUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.LapuUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.NewOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.PaymentHistoryUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.RetailerAccountUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.ServiceRequestUseCase
import com.zalmevex.agilelab.bossdth.sdk.router.AppRouter
import com.zalmevex.agilelab.bossdth.sdk.router.CustomerAccountSelectionRouter
import com.zalmevex.agilelab.bossdth.sdk.router.OrderRouter
import com.zalmevex.agilelab.bossdth.sdk.router.PacksRouter
import com.zalmevex.agilelab.bossdth.sdk.router.SRRouter
import com.zalmevex.agilelab.bossdth.sdk.utility.DialogUtils
import com.zalmevex.agilelab.bossdth.sdk.utility.LiveDataCallAdapterFactory
import com.zalmevex.agilelab.bossdth.sdk.utility.NetworkUtil
import com.zalmevex.agilelab.bossdth.sdk.utility.ResourceUtil
import com.zalmevex.agilelab.bossdth.sdk.view.home.HomeRouter
import com.zalmevex.agilelab.bossdth.sdk.view.home.HomeRouterImpl
import com.zalmevex.agilelab.bossdth.sdk.view.main.MainRouter
import com.zalmevex.agilelab.bossdth.sdk.view.main.MainRouterImpl
import com.zalmevex.agilelab.bossdth.sdk.view.offer.DealOfferRepository
import com.zalmevex.agilelab.bossdth.sdk.view.order.Router
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderRouterImpl
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.factory.ACQCartFactory
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.factory.CHGAddPacksCartFactory
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.factory.CHGBrowseMovieCartFactory
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.factory.CHGMYOPCartFactory
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.factory.CHGPackageUpgradeCartFactory
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance.child.PaymentHistoryRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.CHGRouter
import com.zalmevex.agilelab.bossdth.sdk.view.packs.factory.ACQAddViewPagerFragmentFactory
import com.zalmevex.agilelab.bossdth.sdk.view.packs.factory.CHGAddPacksViewPagerFragmentFactory
import com.zalmevex.agilelab.bossdth.sdk.view.packs.factory.CHGBrowseMovieViewPagerFragmentFactory
import com.zalmevex.agilelab.bossdth.sdk.view.packs.factory.CHGMYOPPacksViewPagerFragmentFactory
import com.zalmevex.agilelab.bossdth.sdk.view.packs.factory.CHGPackageUpgradeViewPagerFragmentFactory
import com.zalmevex.agilelab.bossdth.sdk.view.packs.factory.CHGRemoveRemotePacksViewPagerFragmentFactory
import com.zalmevex.agilelab.bossdth.sdk.view.packs.factory.ViewPacksViewPagerFragmentFactory
import com.zalmevex.agilelab.bossdth.sdk.view.servicerequest.SRRouterImpl
import com.google.gson.Gson
import com.library.applicationcontroller.sslpinning.SSLPinningUtils

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Only holds the companion object. The private constructor means no instance of the class itself
 * is created, so callers reach the getters through CustomDIHandler or its instance field.
 */
class
CustomDIHandler private constructor() {
    companion object {
        /**
         * Every field starts as null and is filled by its getter on first use. Nothing in this
         * file sets one back to null, so once built, an object is reused for the life of the
         * loaded class.
         */
        private var heavyRefreshRepository: HeavyRefreshRepository? = null
        private var srRepository: SRRepository? = null
        private var hdUpgradeRepository: HDUpgradeRepository? = null
        private var mpinRepository: MPINRepository? = null
        private var paymentHistoryRepository: PaymentHistoryRepository? = null
        private var appConfigUseCase: AppConfigUseCase? = null
        private var appSessionUseCase: AppSessionUseCase? = null
        private var eavKitUseCase: EAVKitUseCase? = null
        private var customerAccountUseCase: CustomerAccountUseCase? = null
        private var getCatalogueTariffByIdUseCase: GetCatalogueTariffByIdUseCase? = null
        private var retailerAccountUseCase: RetailerAccountUseCase? = null
        private var draftOrderUseCase: DraftOrderUseCase? = null
        private var hdUpgradeUseCase: HDUpgradeUseCase? = null
        private var heavyRefreshUseCase: HeavyRefreshUseCase? = null
        private var lapuUseCase: LapuUseCase? = null
        private var newOrderUseCase: NewOrderUseCase? = null
        private var paymentHistoryUseCase: PaymentHistoryUseCase? = null
        private var serviceRequestUseCase: ServiceRequestUseCase? = null
        /**
         * Copied from MBossSDK.application on the first getContext call and never refreshed
         * afterwards.
         */
        private var context: Context? = null
        private var apiKey: String? = null
        private var desEncryption: DESEncrpytion? = null
        private var rsa: RSA? = null
        private var aes: AES? = null
        private var encryptedRequestGenerator: EncryptedRequestGenerator? = null
        private var gson: Gson? = null
        private var sharedPreferences: SharedPreferences? = null
        private var stringDb: StringDB? = null
        private var diskCache: DiskCache? = null
        private var okHttpClient: OkHttpClient? = null
        private var retrofit: Retrofit? = null
        private var mBossApiService: MBossApiService? = null
        private var resourceUtil: ResourceUtil? = null
        private var networkUtil: NetworkUtil? = null
        private var dealOfferRepository: DealOfferRepository? = null
        private var serviceRequestRepository: ServiceRequestRepository? = null
        /**
         * scorecardRepository and lapuRepository are typed as their concrete Impl classes, so
         * their public getters expose the Impl rather than an interface.
         */
        private var scorecardRepository: ScorecardRepositoryImpl? = null
        private var customerAccountRepository: CustomerAccountRepository? = null
        private var appSessionRepository: AppSessionRepository? = null
        private var eavKitRepository: EAVKitRepository? = null
        private var lapuRepository: LapuRepositoryImpl? = null
        private var retailerAccountRepository: RetailerAccountRepository? = null
        private var packsRepository: PacksRepository? = null
        private var orderRepository: OrderRepository? = null
        /**
         * Refers to the companion object itself, not to a CustomDIHandler, so
         * CustomDIHandler.instance.getGson() and CustomDIHandler.getGson() read the same cache.
         */
        val instance = this

    /**
     * Built once from a fixed string literal. getDiskCache passes this one object into
     * DiskCacheImpl.
     */
    private fun getDesEncryption(): DESEncrpytion {
        if (desEncryption == null) {
            desEncryption = DESEncrpytion("root")
        }
        return desEncryption!!
    }

    private fun getRsa(): RSA {
        if (rsa == null) {
            rsa = RSA()
        }
        return rsa!!
    }

    private fun getAes(): AES {
        if (aes == null) {
            aes = AES()
        }
        return aes!!
    }

    /**
     * Combines the shared DiskCache, Gson, AES and RSA instances. Because of getDiskCache, a first
     * call here may open the Room database.
     */
    fun getEncryptedRequestGenerator(): EncryptedRequestGenerator {
        if (encryptedRequestGenerator == null) {
            encryptedRequestGenerator = EncryptedRequestGenerator(
                getDiskCache(),
                getGson(),
                getAes(),
                getRsa()
            )
        }
        return encryptedRequestGenerator!!
    }

    fun getGson(): Gson {
        if (gson == null) {
            gson = Gson()
        }
        return gson!!
    }

    /**
     * Opens a preferences file with a fixed name in MODE_PRIVATE, which limits it to this app's
     * uid. It needs getContext to succeed.
     */
    fun getSharedPreferences(): SharedPreferences {
        if (sharedPreferences == null) {
            sharedPreferences = getContext().getSharedPreferences("root", Context.MODE_PRIVATE)
        }
        return sharedPreferences!!
    }

    /**
     * The database file is named after StringDB's fully qualified class name. Renaming or moving
     * that class therefore opens a different, empty database file.
     */
    private fun getStringDb(): StringDB {
        if (stringDb == null) {
            stringDb = Room
                .databaseBuilder(
                    getContext(),
                    StringDB::class.java,
                    StringDB::class.java.name
                )
                .build()
        }
        return stringDb!!
    }

    /**
     * The single disk store built from the database, Gson and the DES helper. It is shared by the
     * request generator, the 401 handler, the app session repository and the retailer account and
     * LAPU repositories.
     */
    fun getDiskCache(): DiskCache {
        if (diskCache == null) {
            diskCache = DiskCacheImpl(
                getStringDb(),
                getGson(),
                getDesEncryption()
            )
        }
        return diskCache!!
    }

    /**
     * Built once per process, so anything read at build time, such as the pinning flag, stays
     * fixed after the first call.
     */
    private fun getOkHttpClient(): OkHttpClient {
        if (okHttpClient == null) {
            // Fetched before the interceptor is created, so the closure captures these shared
            // instances and reuses them on every 401.
            val diskCache = getDiskCache()
            val gson = getGson()
            val builder = OkHttpClient.Builder()
            // On 401 the cached public key is dropped and the request is sent once more
            builder.addInterceptor(object : Interceptor {

                override fun intercept(chain: Interceptor.Chain): Response {

                    val originalRequest = chain.request()
                    val ogResponse = chain.proceed(originalRequest)
                    // Only status 401 triggers the retry. Any other code, for example 403 or 500,
                    // returns the first response untouched.
                    if (ogResponse.code ==  401){
                        // The first response must be closed before proceeding again on the same
                        // chain. OkHttp refuses a new exchange while the earlier response is still
                        // open.
                        ogResponse.close()
                        EncryptedRequestGenerator.invalidatePublicKey(diskCache, gson)
                        // Sends the same Request object down the chain a second time, so it passes
                        // through HostSelectionInterceptor again. This response is returned
                        // whatever its code, so a second 401 reaches the caller and no loop
                        // occurs.
                        return chain.proceed(chain.request())
                    }
                    return ogResponse  }

            })
            // Added after the retry interceptor, so it runs inside it: once on the first attempt
            // and once more on any retried attempt.
            builder.addInterceptor(HostSelectionInterceptor())
            // Pinning is applied only if the remote-config flag was on when the client was first
            // built. Later changes to the flag do not affect the cached client.
            if (SSLPinningUtils.isRemoteConfigPinningEnabled()) {
                builder.certificatePinner(SSLPinningUtils.createCertificatePinner())
            }
            // Sets four 60-second limits. callTimeout spans the whole call, including the 401
            // retry, so if the first attempt took 45 s the retry has only about 15 s left.
            builder.writeTimeout(60, TimeUnit.SECONDS)
            builder.callTimeout(60, TimeUnit.SECONDS)
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(60, TimeUnit.SECONDS)
            okHttpClient = builder.build()
        }
        return okHttpClient!!
    }

    /**
     * GsonConverterFactory.create() makes its own Gson instance, so responses are not parsed with
     * the one returned by getGson.
     */
    private fun getRetrofit(): Retrofit {
        if (retrofit == null) {
            retrofit = Retrofit.Builder().baseUrl("https://api.example/service/")
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient()).build()
        }

        return retrofit!!
    }

    /**
     * Retrofit creates one proxy for the MBossApiService interface, and every caller shares it.
     * The first call here also builds Retrofit and the OkHttp client.
     */
    fun getMBossApiService(): MBossApiService {
        if (mBossApiService == null) {
            mBossApiService = getRetrofit().create(MBossApiService::class.java)
        }

        return mBossApiService!!
    }

    /**
     * One repository is shared by AppConfigUseCase, AppSessionUseCase and RetailerAccountUseCase.
     * Its first build needs the context through getResourceUtil and the disk cache.
     */
    private fun getAppSessionRepository(): AppSessionRepository {
        if (appSessionRepository == null) {
            appSessionRepository = AppSessionRepositoryImpl(
                getResourceUtil(),
                getDiskCache()
            )
        }
        return appSessionRepository!!
    }

    fun getAppConfigUseCase(): AppConfigUseCase {
        if (appConfigUseCase == null) {
            appConfigUseCase = AppConfigUseCase(getAppSessionRepository())
        }
        return appConfigUseCase!!
    }

    /**
     * Not cached: each call returns a new AppRouter bound to the given activity, so no activity
     * reference ends up in the static fields.
     */
    fun createAppRouter(activity: AppCompatActivity): AppRouter {
        return AppRouter(activity)
    }

    fun getAppSessionUseCase(): AppSessionUseCase {
        if (appSessionUseCase == null) {
            appSessionUseCase = AppSessionUseCase(getAppSessionRepository())
        }
        return appSessionUseCase!!
    }

    private fun getEavKitRepository(): EAVKitRepository {
        if (eavKitRepository == null) {
            eavKitRepository = EAVKitRepositoryImpl()
        }
        return eavKitRepository!!
    }

    /**
     * Reuses the shared RetailerAccountUseCase. The first call therefore also builds the retailer,
     * app session and LAPU repositories and the disk cache beneath them.
     */
    fun getEavKitUseCase(): EAVKitUseCase {
        if (eavKitUseCase == null) {
            eavKitUseCase = EAVKitUseCase(getEavKitRepository(), getRetailerAccountUseCase())
        }
        return eavKitUseCase!!
    }

    private fun getCustomerAccountRepository(): CustomerAccountRepository {
        if (customerAccountRepository == null) {
            customerAccountRepository = CustomerAccountRepositoryImpl()
        }
        return customerAccountRepository!!
    }

    fun getCustomerAccountUseCase(): CustomerAccountUseCase {
        if (customerAccountUseCase == null) {
            customerAccountUseCase = CustomerAccountUseCase(getCustomerAccountRepository())
        }
        return customerAccountUseCase!!
    }

    /**
     * The function and the property have the same name. Inside, the bare name reads the property,
     * while the call with parentheses is the function.
     */
    private fun getCatalogueTariffByIdUseCase(): GetCatalogueTariffByIdUseCase {
        if (getCatalogueTariffByIdUseCase == null) {
            getCatalogueTariffByIdUseCase = GetCatalogueTariffByIdUseCase()
        }
        return getCatalogueTariffByIdUseCase!!
    }

    private fun getRetailerAccountRepository(): RetailerAccountRepository {
        if (retailerAccountRepository == null) {
            retailerAccountRepository = RetailerAccountRepositoryImpl(getDiskCache())
        }

        return retailerAccountRepository!!
    }

    /**
     * Internal, so it is callable only within this module. The LAPU repository it receives is the
     * same instance that LapuUseCase later gets.
     */
    internal fun getRetailerAccountUseCase(): RetailerAccountUseCase {
        if (retailerAccountUseCase == null) {
            retailerAccountUseCase = RetailerAccountUseCase(
                getRetailerAccountRepository(),
                getAppSessionRepository(),
                getLapuRepository()
            )
        }
        return retailerAccountUseCase!!
    }

    private fun getPacksRepository(): PacksRepository {
        if (packsRepository == null) {
            packsRepository = PacksRepositoryImpl()
        }
        return packsRepository!!
    }

    /**
     * This method and the ones at 369, 582 and 598 build an identical OrderRouterImpl and differ
     * only in declared return type. That works because OrderRouterImpl is an OrderRouter and a
     * PacksRouter. Each call creates fresh factories for the activity.
     */
    fun createOrderRouterImpl(mActivity: AppCompatActivity): OrderRouterImpl {
       return OrderRouterImpl(
            mActivity,
            createAppRouter(mActivity),
            ACQAddViewPagerFragmentFactory(mActivity),
            ACQCartFactory(mActivity)
        )
    }

    fun createOrderRouter(mActivity: AppCompatActivity): OrderRouter {
        return OrderRouterImpl(
            mActivity,
            createAppRouter(mActivity),
            ACQAddViewPagerFragmentFactory(mActivity),
            ACQCartFactory(mActivity)
        )
    }

    /**
     * Unlike the other router creators, this one takes an existing AppRouter instead of making
     * one, so the caller decides which AppRouter the Router shares.
     */
    fun createRouter(activity: AppCompatActivity, appRouter: AppRouter): Router {
        return Router(activity, appRouter)
    }

    /**
     * This getter and the two after it cache parameterless repositories and expose them publicly,
     * unlike the private repository getters.
     */
    fun getDealOfferRepository(): DealOfferRepository {
        if (dealOfferRepository == null) {
            dealOfferRepository = DealOfferRepository()
        }
        return dealOfferRepository!!
    }

    fun getServiceRequestRepository(): ServiceRequestRepository {
        if (serviceRequestRepository == null) {
            serviceRequestRepository = ServiceRequestRepository()
        }
        return serviceRequestRepository!!
    }

    fun getScorecardRepository(): ScorecardRepositoryImpl {
        if (scorecardRepository == null) {
            scorecardRepository = ScorecardRepositoryImpl()
        }
        return scorecardRepository!!
    }

    /**
     * Receives the same CustomerAccountUseCase instance that the order, LAPU, service request and
     * payment history use cases also get.
     */
    fun getHeavyRefreshUseCase(): HeavyRefreshUseCase {
        if (heavyRefreshUseCase == null) {
            heavyRefreshUseCase = HeavyRefreshUseCase(getHeavyRefreshRepository(),getCustomerAccountUseCase())
        }
        return heavyRefreshUseCase!!
    }

    private fun getHeavyRefreshRepository(): HeavyRefreshRepository{
        if (heavyRefreshRepository == null){
            heavyRefreshRepository = HeavyRefreshRepositoryImpl()
        }
        return heavyRefreshRepository!!
    }

    /**
     * HomeRouterImpl receives the activity plus a fresh AppRouter created for that same activity.
     */
    fun createHomeRouter(context: AppCompatActivity): HomeRouter {
        return HomeRouterImpl(
            context,createAppRouter(context)
        )
    }

    /**
     * MainRouterImpl receives only the activity, with no AppRouter.
     */
    fun createMainRouter(context: AppCompatActivity): MainRouter {
        return MainRouterImpl(context)
    }

    /**
     * Bound to whatever getContext returns. Because it is cached, a later change to
     * MBossSDK.application is not seen here.
     */
    fun getResourceUtil(): ResourceUtil {
        if (resourceUtil == null) {
            resourceUtil = ResourceUtil(getContext())
        }
        return resourceUtil!!
    }

    /**
     * Receives the same three instances that NewOrderUseCase also holds, so any state they keep is
     * shared between draft and new orders.
     */
    fun getDraftOrderUseCase(): DraftOrderUseCase {
        if (draftOrderUseCase == null) {
            draftOrderUseCase =
                DraftOrderUseCase(
                    getCatalogueTariffByIdUseCase(),
                    getCustomerAccountUseCase(),
                    getRetailerAccountUseCase()
                )
        }
        return draftOrderUseCase!!
    }

    /**
     * Public and typed as the concrete class. The same instance goes to RetailerAccountUseCase and
     * LapuUseCase.
     */
    fun getLapuRepository(): LapuRepositoryImpl {
        if (lapuRepository == null) {
            lapuRepository = LapuRepositoryImpl(getDiskCache())
        }
        return lapuRepository!!
    }

    /**
     * getRetailerAccountUseCase already calls getLapuRepository. The null check makes the second
     * call return the existing repository rather than a new one.
     */
    fun getLapuUseCase(): LapuUseCase {
        if (lapuUseCase == null) {
            lapuUseCase = LapuUseCase(
                getLapuRepository(),
                getRetailerAccountUseCase(),
                getCustomerAccountUseCase()
            )
        }
        return lapuUseCase!!
    }

    /**
     * Cached like the others; no use case in this file wraps it.
     */
    fun getMpinRepository(): MPINRepository {
        if (mpinRepository == null) {
            mpinRepository = MPINRepositoryImpl()
        }
        return mpinRepository!!
    }

    /**
     * The largest cascade: a first call can create the customer, retailer, tariff, draft order and
     * LAPU use cases plus the order and packs repositories. Caching guarantees each is built once,
     * whatever order the arguments are evaluated in.
     */
    fun getNewOrderUseCase(): NewOrderUseCase {
        if (newOrderUseCase == null) {
            newOrderUseCase =
                NewOrderUseCase(
                    getCustomerAccountUseCase(),
                    getRetailerAccountUseCase(),
                    getCatalogueTariffByIdUseCase(),
                    getDraftOrderUseCase(),
                    getOrderRepository(),
                    getPacksRepository(),
                    getLapuUseCase()
                )
        }
        return newOrderUseCase!!
    }

    /**
     * The same order repository is handed to HDUpgradeUseCase.
     */
    private fun getOrderRepository(): OrderRepository{
        if (orderRepository == null) {
            orderRepository = OrderRepositoryImpl()
        }
        return orderRepository!!
    }


    /**
     * SRRouterImpl is also returned from createSrAccountSelectionRouter, typed there as
     * CustomerAccountSelectionRouter.
     */
    fun createSRRouter(activity: AppCompatActivity): SRRouter {
        return SRRouterImpl(
            activity,
            createAppRouter(activity)
        )
    }

    /**
     * Combines the shared customer and retailer account use cases with the cached SR repository.
     */
    fun getServiceRequestUseCase(): ServiceRequestUseCase {
        if (serviceRequestUseCase == null) {
            serviceRequestUseCase = ServiceRequestUseCase(
                getCustomerAccountUseCase(),
                getRetailerAccountUseCase(),
                getSrRepository()
            )
        }
        return serviceRequestUseCase!!
    }

    private fun getSrRepository(): SRRepository {
        if (srRepository == null) {
            srRepository = SRRepositoryImpl()
        }
        return srRepository!!
    }

    private fun getHdUpgradeRepository(): HDUpgradeRepository {
        if (hdUpgradeRepository == null) {
            hdUpgradeRepository = HDUpgradeRepositoryImpl()
        }
        return hdUpgradeRepository!!
    }

    /**
     * Shares OrderRepository with NewOrderUseCase, so both work against one repository instance.
     */
    fun getHdUpgradeUseCase(): HDUpgradeUseCase {
        if (hdUpgradeUseCase == null) {
            hdUpgradeUseCase = HDUpgradeUseCase(
                getCustomerAccountUseCase(),
                getRetailerAccountUseCase(),
                getHdUpgradeRepository(),
                getOrderRepository()
            )
        }
        return hdUpgradeUseCase!!
    }

    /**
     * A new DialogUtils is created for each activity and never cached.
     */
    fun createDialogUtils(activity: AppCompatActivity): DialogUtils {
        return DialogUtils(activity)
    }

    fun getNetworkUtil(): NetworkUtil {
        if (networkUtil == null) {
            networkUtil = NetworkUtil()
        }
        return networkUtil!!
    }

    /**
     * Although PaymentHistoryRepositoryImpl lives under a view package, it is cached here like the
     * other repositories.
     */
    private fun getPaymentHistoryRepository(): PaymentHistoryRepository{
        if (paymentHistoryRepository == null){
            paymentHistoryRepository = PaymentHistoryRepositoryImpl()
        }
        return paymentHistoryRepository!!
    }

    /**
     * Reuses the shared CustomerAccountUseCase and the cached payment history repository.
     */
    fun getPaymentHistoryUseCase(): PaymentHistoryUseCase{

        if (paymentHistoryUseCase == null){
            paymentHistoryUseCase = PaymentHistoryUseCase(getCustomerAccountUseCase(),getPaymentHistoryRepository())
        }

        return paymentHistoryUseCase!!
    }
    /**
     * CHGRouter receives six pager fragment factories and four cart factories, all new for this
     * activity. The arguments are positional, so their order must match CHGRouter's constructor.
     */
    fun createCHGRouter(mActivity: AppCompatActivity): CHGRouter {
        return CHGRouter(
            mActivity,
            createAppRouter(mActivity),
            CHGAddPacksViewPagerFragmentFactory(mActivity),
            CHGPackageUpgradeViewPagerFragmentFactory(mActivity),
            CHGBrowseMovieViewPagerFragmentFactory(mActivity),
            CHGMYOPPacksViewPagerFragmentFactory(mActivity),
            ViewPacksViewPagerFragmentFactory(mActivity),
            CHGRemoveRemotePacksViewPagerFragmentFactory(mActivity),
            CHGAddPacksCartFactory(mActivity),
            CHGBrowseMovieCartFactory(mActivity),
            CHGPackageUpgradeCartFactory(mActivity),
            CHGMYOPCartFactory(mActivity)
        )
    }

    fun createPacksRouter(mActivity: AppCompatActivity): PacksRouter {
        return OrderRouterImpl(
            mActivity,
            createAppRouter(mActivity),
            ACQAddViewPagerFragmentFactory(mActivity),
            ACQCartFactory(mActivity)
        )
    }

    /**
     * Builds the same object as createSRRouter, exposed through the narrower
     * CustomerAccountSelectionRouter type.
     */
    fun createSrAccountSelectionRouter(mActivity: AppCompatActivity): CustomerAccountSelectionRouter {
        return SRRouterImpl(
            mActivity,
            createAppRouter(mActivity)
        )
    }

    /**
     * Builds the same router as createOrderRouter, returned as OrderRouter for the account
     * selection step.
     */
    fun createAccountSelectionRouter(mActivity: AppCompatActivity): OrderRouter {
      return OrderRouterImpl(
          mActivity,
          createAppRouter(mActivity),
          ACQAddViewPagerFragmentFactory(mActivity),
          ACQCartFactory(mActivity)
      )
    }


    /**
     * Read once from MBossSDK.application. If that value is still null on the first call, the
     * field stays null and the !! throws a NullPointerException. This affects
     * getSharedPreferences, getResourceUtil, getStringDb and everything built on the disk cache.
     */
    fun getContext(): Context {
        if (context == null) {
            context = MBossSDK.application
        }
        return context!!
    }

    /**
     * Cached from MBossSDK.appName in the same way, with the same NullPointerException if that
     * value is null on the first call. Nothing in this file calls it.
     */
    fun getApiKey(): String {
        if (apiKey == null) {
            apiKey = MBossSDK.appName
        }
        return apiKey!!
    }
    }
}

/*
 * Serves the SDK's app-session data by pairing a disk cache with network calls made through
 * executeRequest. A config saved through saveConfig is stored under the "APP_CONFIG" key;
 * loadLanguages reads it back and parses it with Gson, and most getters map that parsed config
 * through a Function that pulls out menu items or a single flag. Every Observable here is built
 * with Observable.create, so nothing is read or written until it is subscribed, and each
 * subscription reads the cache again. A config must therefore have been saved before the menu
 * getters can produce items; the remaining overrides forward to executeRequest with a
 * NetworkTaskType tag.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

import android.annotation.SuppressLint
import com.zalmevex.agilelab.bossdth.sdk.data.persistence.DiskCache
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.LatestMenuItemVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.MenuItemVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.leaflet.ShareLeafletRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.AppSessionRepository
import com.zalmevex.agilelab.bossdth.sdk.utility.ResourceUtil
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class AppSessionRepositoryImpl(private val resourceUtil: ResourceUtil, private val diskCache: DiskCache) :
    BaseRepository(), AppSessionRepository {


    /**
     * Extract the retailer menu items from the cached config response
     */
    private inner class RetailerActions : Function<Any, BaseResponse<*>> {
        /**
         * Each configured retailer action becomes a MenuItemVO, with its icName resolved to a
         * drawable id through ResourceUtil. If no config is cached, or clientMenu or
         * retailerActions is null, the cast or !! throws inside map, so the Observable ends with
         * onError instead of emitting.
         */
        override fun apply(t: Any): BaseResponse<*> {
            val calculateMenuList = ArrayList<MenuItemVO>()
            for (menuItem in ((t as BaseResponse<*>).data as ConfigResponseVO).clientMenu!!.retailerActions!!) {
                calculateMenuList.add(
                    MenuItemVO(
                        menuItem.propertyName,
                        menuItem.featureName,
                        resourceUtil.getDrawableId(menuItem.icName),
                        menuItem.metaData))
            }
            return BaseResponse(calculateMenuList)
        }
    }

    /**
     * Extract the customer menu items from the cached config response
     */
    private inner class CustomerActions : Function<Any, BaseResponse<*>> {
        /**
         * Same mapping as RetailerActions, but over customerActions; the same null cases end the
         * stream with an error.
         */
        override fun apply(t: Any): BaseResponse<*> {
            val calculateMenuList = ArrayList<MenuItemVO>()
            for (menuItem in ((t as BaseResponse<*>).data as ConfigResponseVO).clientMenu!!.customerActions!!) {
                calculateMenuList.add(
                    MenuItemVO(
                        menuItem.propertyName,
                        menuItem.featureName,
                        resourceUtil.getDrawableId(menuItem.icName),
                        menuItem.metaData))
            }
            return BaseResponse(calculateMenuList)
        }
    }

    /**
     * Extract the retailer menu items and the hamburger update message from the client menu
     */
    private inner class LatestMenuItem : Function<Any, BaseResponse<*>> {
        override fun apply(t: Any): BaseResponse<*> {
            val calculateMenuList = ArrayList<MenuItemVO>()
            for (menuItem in ((t as BaseResponse<*>).data as ConfigResponseVO).clientMenu!!.retailerActions!!) {
                calculateMenuList.add(
                    MenuItemVO(
                        menuItem.propertyName,
                        menuItem.featureName,
                        resourceUtil.getDrawableId(menuItem.icName),
                        menuItem.metaData))
            }
            // The cast in the loop header smart-casts t to BaseResponse, which is why t.data is
            // reachable here without casting t again.
            return BaseResponse(LatestMenuItemVO(calculateMenuList, (t.data as ConfigResponseVO).hamburgerUpdateMessage))
        }
    }

    /**
     * Builds the same list as CustomerActions, except that the icon is looked up under icName plus
     * "_mitra_dth"; for example icName "recharge" resolves the drawable "recharge_mitra_dth".
     */
    private inner class LandingPageLob : Function<Any, BaseResponse<*>> {
        override fun apply(t: Any): BaseResponse<*> {
            val calculateMenuList = ArrayList<MenuItemVO>()
            for (menuItem in ((t as BaseResponse<*>).data as ConfigResponseVO).clientMenu!!.customerActions!!) {
                calculateMenuList.add(
                    MenuItemVO(
                        menuItem.propertyName,
                        menuItem.featureName,
                        resourceUtil.getDrawableId(menuItem.icName + "_mitra_dth"),
                        menuItem.metaData))
            }
            return BaseResponse(calculateMenuList)
        }
    }

    override fun isEAVKitFlowEnabled(): Observable<BaseResponse<*>> {
        return loadLanguages().map(EavKitFlowEnabled.instance)
    }

    override fun loadDashboard(): Observable<BaseResponse<*>> {
        // Emits the value cached under "APP_TIME", the key that saveLanguage writes.
        return Observable.create { e -> loadAppTime(e) }
    }

    override fun loadLanguages(): Observable<BaseResponse<*>> {
        // Reads and parses the APP_CONFIG entry afresh on every subscription; each config-based
        // getter in this class is this stream plus one mapping Function.
        return Observable.create { e -> loadAppConfig(e) }
    }

    override fun isLeafletFlowEnabled(): Observable<BaseResponse<*>> {
        return loadLanguages().map(LeafletFlowEnabled.instance)
    }

    override fun getRetailerActions(): Observable<BaseResponse<*>> {
        return loadLanguages().map(RetailerActions())
    }

    override fun isPaperAVKitFlowEnabled(): Observable<BaseResponse<*>> {
        return loadLanguages().map(PaperAvKitFlowEnabled.instance)
    }

    override fun loadPreferences(): Observable<BaseResponse<*>> {
        return executeRequest(apiService.validateAppVersion(), NetworkTaskType.VERIFY_APP_VERSION)
    }

    override fun saveSessionId(uuid: String) {
        // The write runs on an io scheduler, the call returns at once and any emitted value is
        // ignored, so the caller cannot tell when or whether the id was stored.
        Observable.create { e -> persistDeviceId(uuid, e) }.subscribeOn(Schedulers.io()).subscribe { }
    }

    override fun saveLanguage(time: String) {
        // Stores the given string under "APP_TIME", which loadDashboard later reads; as with
        // saveSessionId, the write is asynchronous and its outcome is dropped.
        Observable.create { e -> persistAppTime(time, e) }.subscribeOn(Schedulers.io()).subscribe { }
    }

    private fun loadAppConfig(e: ObservableEmitter<BaseResponse<*>>) {
        val response = diskCache.getCachedValue("APP_CONFIG")
        // A missing or null cached string makes Gson return null, so the emitted BaseResponse<*> can
        // carry null data.
        val config = Gson().fromJson(response.data as String?, ConfigResponseVO::class.java)
        e.onNext(BaseResponse(config))
        e.onComplete()
    }


    // The device id is only stored when none has been cached yet
    private fun persistDeviceId(uuid: String, emitter: ObservableEmitter<Any>) {
        val deviceId = diskCache.getCachedValue("DEVICE_ID")
        // Calling this twice with different uuids keeps the first one, because the second lookup
        // no longer reports ERROR.
        if (deviceId.baseResponseStatus == ApiResponseStatus.ERROR) {
            diskCache.putCachedValue("DEVICE_ID", uuid)
        }
        emitter.onNext(Unit)
        emitter.onComplete()
    }

    override fun clearSession(): Observable<BaseResponse<*>> {
        return executeRequest(apiService.fetchDthLearningVideos(), NetworkTaskType.GET_DTH_TRAINING_VIDEOS)
    }

    private fun loadAppTime(e: ObservableEmitter<BaseResponse<*>>) {
        val response = diskCache.getCachedValue("APP_TIME")
        // Uses the shared gson instance rather than a new Gson, and decodes the cached text as a
        // JSON string value.
        val config = gson.fromJson(response.data as String?, String::class.java)
        e.onNext(BaseResponse(config))
        e.onComplete()
    }


    private fun persistAppConfig(clientMenuVO: ConfigResponseVO, e: ObservableEmitter<BaseResponse<*>>
    ) {
        diskCache.putCachedValue("APP_CONFIG", clientMenuVO)
        e.onNext(BaseResponse(clientMenuVO))
        e.onComplete()
    }

    private fun persistAppTime(time: String, e: ObservableEmitter<BaseResponse<*>>
    ) {
        diskCache.putCachedValue("APP_TIME", time)
        // Completes without emitting an item, so a subscriber sees only onComplete.
        e.onComplete()
    }


    override fun saveConfig(clientMenuVO: ConfigResponseVO): Observable<BaseResponse<*>> {
        // Nothing is written until the returned Observable is subscribed; the config-based getters
        // read what this stores under APP_CONFIG.
        return Observable.create { e -> persistAppConfig(clientMenuVO, e) }
    }


    override fun shareLeafletWithCustomer(shareLeafletRequest: ShareLeafletRequest): Observable<BaseResponse<*>> {
        // flatMap waits for encryptRequest to emit, then passes its data to
        // sendLeafletShareStatus; an error from encryption ends the stream before any network call
        // is made.
        return encryptRequest(shareLeafletRequest).flatMap { it ->
            executeRequest(
                apiService.sendLeafletShareStatus(it.data),
                NetworkTaskType.SHARE_LEAFLET
            )
        }
    }

    override fun loadSessionFor(version: String): Observable<BaseResponse<*>> {
        return executeRequest(apiService.fetchConfig(version), NetworkTaskType.GET_FETCH_LATEST_CONFIG)
    }

    override fun getLandingPageLOBData(): Observable<BaseResponse<*>> {
        return loadLanguages().map(LandingPageLob())
    }

    override fun latestMenuItem(): Observable<BaseResponse<*>> {
        return loadLanguages().map(LatestMenuItem())
    }

    override fun getSegmentedOfferEnabled(): Observable<BaseResponse<*>> {
        return loadLanguages().map(SegmentedOfferEnabled.instance)
    }

    override fun isMitra2RedirectionEnabled(): Observable<BaseResponse<*>> {
        return loadLanguages().map(Mitra2RedirectionEnabled.instance)
    }

    override fun fetchCurrentUser(): Observable<BaseResponse<*>> {
        return executeRequest(apiService.fetchLeafletImages(), NetworkTaskType.GET_LEAFLET)
    }

    override fun getCustomerActions(): Observable<BaseResponse<*>> {
        return loadLanguages().map(CustomerActions())
    }
}

/*
 * Sends pack, set-top-box, channel and tariff lookups to apiService endpoints, passing each call
 * with its NetworkTaskType to the inherited executeRequest. Nothing is encrypted here. Parameters
 * go either as a single string or as a map under fixed key names, and no state is kept between
 * calls.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.PacksRepository
import io.reactivex.Observable
import java.util.HashMap

class PacksRepositoryImpl : BaseRepository(), PacksRepository {

    override fun fetchPacks(stbType: String, subscriberId: String): Observable<BaseResponse<*>> {
        // This map is typed String to String, whereas the other maps hold Any values.
        val map = HashMap<String, String>()
        map["stbType"] = stbType
        map["subscriberId"] = subscriberId
        return executeRequest(apiService.fetchPpvData(map), NetworkTaskType.FETCH_PPV_BUNDLE)
    }

    override fun fetchPackDetails(activeStbType: String, pinCode: String): Observable<BaseResponse<*>> {
        val map = HashMap<String, Any>()
        map["stbType"] = activeStbType
        map["pinCode"] = pinCode
        return executeRequest(apiService.fetchStbUpgradeDetails(map),  NetworkTaskType.FETCH_STB_BOX_UPGRADE)
    }

    override fun fetchPackById(stateCode: String): Observable<BaseResponse<*>> {
        return executeRequest(apiService.fetchStbTypes(stateCode), NetworkTaskType.FETCH_STB)
    }

    override fun fetchActivePacks(tariffId: String): Observable<BaseResponse<*>> {
        return executeRequest(apiService.fetchChannels(tariffId), NetworkTaskType.FETCH_CHANNELS)
    }

    override fun subscribePack(
        orderActionType: String,
        isPrimary: String,
        pinCode: String,
        stbCategory: String,
        offerType: String,
        tariffClass: String?,
        pmBmBoId: String?
    ): Observable<BaseResponse<*>> {
        val map = HashMap<String, Any>()
        map["orderActionType"] = orderActionType
        map["isPrimary"] = isPrimary
        map["pinCode"] = pinCode
        // stbCategory is sent under the key stbType, not under its own parameter name.
        map["stbType"] = stbCategory
        map["offerType"] = offerType
        // optional filters are sent only when present
        if (tariffClass != null) {
            map["customerClass"] = tariffClass
        }
        // tariffClass is checked only for null, so an empty string is still sent as customerClass.
        // pmBmBoId must be both non-null and non-empty. For example, passing "" for both sends
        // customerClass="" and leaves cardGroup out.
        if (pmBmBoId.isNullOrEmpty().not()) {
            // The !! cannot throw here, because the check above already rules out null.
            map["cardGroup"] = pmBmBoId!!
        }
        return executeRequest(apiService.fetchTariffPacks(map), NetworkTaskType.FETCH_AIRTEL_BUNDLE)
    }

}

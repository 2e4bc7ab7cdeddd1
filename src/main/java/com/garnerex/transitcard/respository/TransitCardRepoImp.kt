/*
 * Implements the repository by calling the transit card API for home data through the inherited
 * safeApiCall, so every outcome arrives as a TransitCardResult. Each request builds a fresh header
 * map from shared preferences and device details. It then emits the single result in a flow that
 * runs on the IO dispatcher.
 */
package com.garnerex.transitcard.respository

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.transitcard.api.TransitCardApiInterface
import com.garnerex.transitcard.api.TransitCardNetworkManager
import com.garnerex.transitcard.api.TransitCardResult
import com.garnerex.transitcard.modal.TransitCardHomeDataResponse
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TransitCardRepoImp : TransitCardBaseApiResponse(), TransitCardRepo {

    /**
     * Obtained once, when the repository instance is constructed.
     */
    val apiService: TransitCardApiInterface = TransitCardNetworkManager.getTransitCardInterface()

    private fun getHeaderMap(): Map<String, String> {
        // LinkedHashMap keeps headers in insertion order. Writing a key twice keeps its first
        // position and the latest value.
        val hashMap: MutableMap<String, String> = LinkedHashMap()

        // Util.sessionId() is called separately for each key. The two headers match only if it
        // returns the same id on each call.
        hashMap["contentId"] = Util.sessionId()
        hashMap["feSessionId"] = Util.sessionId()
        hashMap["channel"] = "RAPP"
        hashMap["partnerId"] = "APB"
        hashMap["channel"] = "RAPP"

        // Prefers a non-empty stored jwtToken. Otherwise it falls back to getToken(), from the
        // same utility that safeApiCall updates through putToken.
        hashMap["x-access-token"] =
            if (APBSharedPrefrenceUtil.getString("jwtToken", "") != null &&
                APBSharedPrefrenceUtil.getString("jwtToken", "").isNotEmpty()
            ) APBSharedPrefrenceUtil.getString("jwtToken", "")
            else APBSharedPrefrenceUtil.getToken()
        val locationUpdated = APBSharedPrefrenceUtil.getLoginLocation()
        // The four location headers and olm-id are sent only when a login location is stored.
        // Otherwise all five are omitted.
        if (!StringUtils.isEmptyOrNull(locationUpdated)) {
            hashMap["location-ret"] = locationUpdated
            hashMap["latitude"] = APBSharedPrefrenceUtil.getLoginLocationLatitude()
            hashMap["longitude"] = APBSharedPrefrenceUtil.getLoginLocationLongitude()
            hashMap["location-cap-time"] = APBSharedPrefrenceUtil.getLocationTime()
            hashMap["olm-id"] = APBSharedPrefrenceUtil.getString("OLM_ID", "")
        }
        hashMap["X-Device-Id"] = APBSharedPrefrenceUtil.getString("imei", "")
        hashMap["actorType"] = "RET"
        // In beAnAgentFlow only onboardMobileNo is sent, and otherwise only mobileNo. Either one
        // is skipped when its stored value is empty.
        if (APBSharedPrefrenceUtil.getBoolean("beAnAgentFlow", false)) {
            if (APBSharedPrefrenceUtil.getString("onboardMobileNo", "") != null &&
                APBSharedPrefrenceUtil.getString("onboardMobileNo", "").isNotEmpty()
            ) hashMap["onboardMobileNo"] = APBSharedPrefrenceUtil.getString("onboardMobileNo", "")
        } else {
            if (APBSharedPrefrenceUtil.getString("mobileNo", "") != null &&
                APBSharedPrefrenceUtil.getString("mobileNo", "").isNotEmpty()
            ) hashMap["mobileNo"] = APBSharedPrefrenceUtil.getString("mobileNo", "")
        }

        hashMap["DEVICE-NAME"] = StringUtils.getSeparatedString(
            "/",
            DeviceUtils.getDeviceManufacturerName(),
            DeviceUtils.getDevice()
        )
        hashMap["IPADDRESS"] = DeviceUtils.getIpAddress()
        hashMap["OSVERSION"] = DeviceUtils.getOSVersion()
        // Converts the API level integer to text, since every header value is a String.
        hashMap["OSAPILEVEL"] = DeviceUtils.getOSVersionApiLevel().toString() + ""
        hashMap["APB-APPVERSION"] = DeviceUtils.getAPBVersionName()
        hashMap["APB-APPVERSION"] = DeviceUtils.getAPBVersionName()

        return hashMap
    }


    override suspend fun getHomeList(): Flow<TransitCardResult<TransitCardHomeDataResponse>> {
        // A cold flow: the request runs again on each collection. flowOn moves both header
        // building and the call onto Dispatchers.IO.
        return flow {
            emit(safeApiCall { apiService.getHomeList(headers = getHeaderMap()) })
        }.flowOn(Dispatchers.IO)
    }


}

/*
 * Serves as the base for load cash repositories, giving each instance a network service, a
 * dispatcher provider and three builders for request header maps. Each builder creates a fresh map
 * from the session id, a new random request id, values read from shared preferences and device
 * details. The builders differ in authentication: getHeaderMap sends x-access-token,
 * getInitiateLoadCashHeaderMap sends the stored token as Authorization along with a
 * caller-supplied x-hash, and getSessionHeaderMap sends a caller-supplied token as a Bearer
 * Authorization. Preferences are read on every call, so the headers reflect whatever login,
 * location and mobile values are stored at that moment.
 */
package com.garnerex.loadcash.repository

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.loadcash.api.LoadCashNetworkManager
import com.garnerex.loadcash.dispatcher.RealCoroutineDispatcherProvider
import com.garnerex.loadcash.others.constants.LoadCashConstants
import java.util.LinkedHashMap
import java.util.UUID

abstract class BaseLoadCashRepo:LoadCashBaseApiResponse() {

    /**
     * This is obtained once, when the repository instance is constructed.
     */
    protected val apiService=
        LoadCashNetworkManager.getLoadCashInterface()

    /**
     * Each repository instance creates its own dispatcher provider.
     */
    protected val coroutineDispatcherProvider=
        RealCoroutineDispatcherProvider()


    protected fun getHeaderMap(): Map<String, String> {
        // LinkedHashMap keeps insertion order, so headers come out in the order they are added.
        // Writing "channel" again replaces its value but keeps its original position.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["contentId"] = Util.sessionId()
        map["feSessionId"] = Util.sessionId()
        // A new UUID is generated on every call, so each request carries a different X-Request-Id.
        map["X-Request-Id"] = UUID.randomUUID().toString()
        map["X-Access-Channel"] = LoadCashConstants.ANDROID_ACCESS_CHANNEL
        map["channel"] = "RAPP"
        map["partnerId"] = "APB"
        map["channel"] = "RAPP"
        // A stored non-empty jwtToken takes precedence. Otherwise x-access-token falls back to
        // APBSharedPrefrenceUtil.getToken().
        if (APBSharedPrefrenceUtil.getString("jwtToken", "") != null && APBSharedPrefrenceUtil.getString("jwtToken", "").length > 0) {
            map["x-access-token"] = APBSharedPrefrenceUtil.getString("jwtToken", "")
        } else {
            map["x-access-token"] = APBSharedPrefrenceUtil.getToken()
        }
        // The five location headers are added only when a login location is stored. If none is
        // stored, all five are left out.
        if (!StringUtils.isEmptyOrNull(APBSharedPrefrenceUtil.getLoginLocation())) {
            map["location-ret"] = APBSharedPrefrenceUtil.getLoginLocation()
            map["latitude"] = APBSharedPrefrenceUtil.getLoginLocationLatitude()
            map["longitude"] = APBSharedPrefrenceUtil.getLoginLocationLongitude()
            map["location-cap-time"] = APBSharedPrefrenceUtil.getLocationTime()
            map["olm-id"] =
                APBSharedPrefrenceUtil.getString("OLM_ID", "")
        }

        // This takes the stored "imei" value, or "" when it is absent.
        map["UUID"] = APBSharedPrefrenceUtil.getString("imei", "")
        map["actorType"] = "RET"

        // The beAnAgentFlow flag selects the number to send: onboardMobileNo when true, mobileNo
        // otherwise. Each is added only when non-empty, so at most one of the two headers appears.
        if (APBSharedPrefrenceUtil.getBoolean("beAnAgentFlow", false)) {
            if (APBSharedPrefrenceUtil.getString(
                    "onboardMobileNo",
                    ""
                ) != null && APBSharedPrefrenceUtil.getString(
                    "onboardMobileNo",
                    ""
                ).length > 0
            ) {
                map["onboardMobileNo"] =
                    APBSharedPrefrenceUtil.getString("onboardMobileNo", "")
            }

        } else {
            if (APBSharedPrefrenceUtil.getString(
                    "mobileNo",
                    ""
                ) != null && APBSharedPrefrenceUtil.getString(
                    "mobileNo",
                    ""
                ).length > 0
            ) {
                map["mobileNo"] =
                    APBSharedPrefrenceUtil.getString("mobileNo", "")
            }
        }
        // Manufacturer and device are joined with "/" into one header value.
        map["DEVICE-NAME"] = StringUtils.getSeparatedString(
            "/",
            DeviceUtils.getDeviceManufacturerName(),
            DeviceUtils.getDevice()
        )
        map["IPADDRESS"] = DeviceUtils.getIpAddress()
        map["OSVERSION"] = DeviceUtils.getOSVersion()
        // Appending "" converts the API level number to a String for the map.
        map["OSAPILEVEL"] = DeviceUtils.getOSVersionApiLevel().toString() + ""
        map["APB-APPVERSION"] = DeviceUtils.getAPBVersionName()
        return map
    }

    /**
     * Unlike getHeaderMap, this sends no x-access-token and no mobile number headers.
     * Authorization carries the stored token without a Bearer prefix.
     */
    protected fun getInitiateLoadCashHeaderMap( hash: String): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["contentId"] = Util.sessionId()
        map["feSessionId"] = Util.sessionId()
        map["X-Request-Id"] = UUID.randomUUID().toString()
        map["X-Access-Channel"] = LoadCashConstants.ANDROID_ACCESS_CHANNEL
        map[LoadCashConstants.AUTHORIZATION] = APBSharedPrefrenceUtil.getToken()
        // The hash is used exactly as the caller supplies it, with no computation here.
        map[LoadCashConstants.X_HASH] = hash
        map["channel"] = "RAPP"
        map["partnerId"] = "APB"
        map["channel"] = "RAPP"

        if (!StringUtils.isEmptyOrNull(APBSharedPrefrenceUtil.getLoginLocation())) {
            map["location-ret"] = APBSharedPrefrenceUtil.getLoginLocation()
            map["latitude"] = APBSharedPrefrenceUtil.getLoginLocationLatitude()
            map["longitude"] = APBSharedPrefrenceUtil.getLoginLocationLongitude()
            map["location-cap-time"] = APBSharedPrefrenceUtil.getLocationTime()
            map["olm-id"] =
                APBSharedPrefrenceUtil.getString("OLM_ID", "")
        }

        map["UUID"] = APBSharedPrefrenceUtil.getString("imei", "")
        map["actorType"] = "RET"

        map["DEVICE-NAME"] = StringUtils.getSeparatedString(
            "/",
            DeviceUtils.getDeviceManufacturerName(),
            DeviceUtils.getDevice()
        )
        map["IPADDRESS"] = DeviceUtils.getIpAddress()
        map["OSVERSION"] = DeviceUtils.getOSVersion()
        map["OSAPILEVEL"] = DeviceUtils.getOSVersionApiLevel().toString() + ""
        map["APB-APPVERSION"] = DeviceUtils.getAPBVersionName()
        return map
    }


    /**
     * Authorization is built from the caller's token rather than from stored preferences. The
     * other headers are the same as in getHeaderMap.
     */
    protected fun getSessionHeaderMap( token: String): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["contentId"] = Util.sessionId()
        map["feSessionId"] = Util.sessionId()
        map["X-Request-Id"] = UUID.randomUUID().toString()
        map["X-Access-Channel"] = LoadCashConstants.ANDROID_ACCESS_CHANNEL
        // Token "abc" gives "Bearer abc".
        map[LoadCashConstants.AUTHORIZATION] = LoadCashConstants.BEARER + token
        map["channel"] = "RAPP"
        map["partnerId"] = "APB"
        map["channel"] = "RAPP"

        if (!StringUtils.isEmptyOrNull(APBSharedPrefrenceUtil.getLoginLocation())) {
            map["location-ret"] = APBSharedPrefrenceUtil.getLoginLocation()
            map["latitude"] = APBSharedPrefrenceUtil.getLoginLocationLatitude()
            map["longitude"] = APBSharedPrefrenceUtil.getLoginLocationLongitude()
            map["location-cap-time"] = APBSharedPrefrenceUtil.getLocationTime()
            map["olm-id"] =
                APBSharedPrefrenceUtil.getString("OLM_ID", "")
        }

        map["UUID"] = APBSharedPrefrenceUtil.getString("imei", "")
        map["actorType"] = "RET"
        // This applies the same beAnAgentFlow choice between onboardMobileNo and mobileNo as
        // getHeaderMap.
        if (APBSharedPrefrenceUtil.getBoolean("beAnAgentFlow", false)) {
            if (APBSharedPrefrenceUtil.getString(
                    "onboardMobileNo",
                    ""
                ) != null && APBSharedPrefrenceUtil.getString(
                    "onboardMobileNo",
                    ""
                ).length > 0
            ) {
                map["onboardMobileNo"] =
                    APBSharedPrefrenceUtil.getString("onboardMobileNo", "")
            }
        } else {
            if (APBSharedPrefrenceUtil.getString(
                    "mobileNo",
                    ""
                ) != null && APBSharedPrefrenceUtil.getString(
                    "mobileNo",
                    ""
                ).length > 0
            ) {
                map["mobileNo"] =
                    APBSharedPrefrenceUtil.getString("mobileNo", "")
            }
        }

        map["DEVICE-NAME"] = StringUtils.getSeparatedString(
            "/",
            DeviceUtils.getDeviceManufacturerName(),
            DeviceUtils.getDevice()
        )
        map["IPADDRESS"] = DeviceUtils.getIpAddress()
        map["OSVERSION"] = DeviceUtils.getOSVersion()
        map["OSAPILEVEL"] = DeviceUtils.getOSVersionApiLevel().toString() + ""
        map["APB-APPVERSION"] = DeviceUtils.getAPBVersionName()
        return map
    }

}

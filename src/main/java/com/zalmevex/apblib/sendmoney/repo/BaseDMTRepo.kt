/*
 * Base class for the send-money repositories: it holds one API interface and one dispatcher
 * provider per instance, and builds the HTTP headers that each request sends. Subclasses read
 * headerMap inside each call, pass it to apiService and run the call on the provider's io
 * dispatcher, so the headers match the stored preferences and device state at that moment.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.sendmoney.DMTApiInterface
import com.zalmevex.apblib.sendmoney.DMTApiService
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.aeps.feature.microatm.dispatcher.RealCoroutineDispatcherProvider
import com.garnerex.aeps.feature.microatm.repository.BaseApiResponse

abstract class BaseDMTRepo : BaseApiResponse() {



    /**
     * Fetched once, when the repository is constructed, and shared by all of its calls.
     */
    protected val apiService: DMTApiInterface = DMTApiService.getDMTApiInterface()

    protected val coroutineDispatcherProvider = RealCoroutineDispatcherProvider()

    /**
     * This getter has no backing field, so each read builds a new LinkedHashMap. A token, location
     * or mobile number saved between requests therefore takes effect on the next one.
     */
    protected val headerMap: Map<String, String>
        get() {
            val headersMap: MutableMap<String, String> = LinkedHashMap()

            headersMap["contentId"] = Util.sessionId()
            headersMap["feSessionId"] = Util.sessionId()




            headersMap["channel"] = "RAPP"
            headersMap["partnerId"] = "APB"
            headersMap["channel"] = "RAPP"


            // Prefer the stored JWT; fall back to the session token
            if (APBSharedPrefrenceUtil.getString("jwtToken","") != null && APBSharedPrefrenceUtil.getString("jwtToken","").isNotEmpty()) {
                headersMap["x-access-token"] =
                    APBSharedPrefrenceUtil.getString("jwtToken","")
            } else {
                headersMap["x-access-token"] =
                    APBSharedPrefrenceUtil.getToken()
            }

            // Location headers, only when a login location is known
            val location = APBSharedPrefrenceUtil.getLoginLocation()
            if (!StringUtils.isEmptyOrNull(location)) {
                headersMap["location-ret"] = location
                headersMap["latitude"] = APBSharedPrefrenceUtil.getLoginLocationLatitude()
                headersMap["longitude"] = APBSharedPrefrenceUtil.getLoginLocationLongitude()
                headersMap["location-cap-time"] = APBSharedPrefrenceUtil.getLocationTime()
                headersMap["olm-id"] = APBSharedPrefrenceUtil.getString("OLM_ID","")
            }
            headersMap["UUID"] = APBSharedPrefrenceUtil.getString("imei", "")
            headersMap["actorType"] = "RET"
            // The beAnAgentFlow flag picks the mobile header: onboardMobileNo when true, mobileNo
            // otherwise. An empty stored value adds neither, so at most one of the two keys is
            // sent.
            if (APBSharedPrefrenceUtil.getBoolean("beAnAgentFlow", false)) {
                if (APBSharedPrefrenceUtil.getString("onboardMobileNo","") != null && APBSharedPrefrenceUtil.getString("onboardMobileNo","").isNotEmpty()) {
                    headersMap["onboardMobileNo"] =
                        APBSharedPrefrenceUtil.getString("onboardMobileNo","")
                }
            } else {
                if (APBSharedPrefrenceUtil.getString("mobileNo","") != null && APBSharedPrefrenceUtil.getString("mobileNo","").isNotEmpty()) {
                    headersMap["mobileNo"] = APBSharedPrefrenceUtil.getString("mobileNo","")
                }
            }


            // getSeparatedString joins the manufacturer and the device name with a slash as
            // separator.
            headersMap["DEVICE-NAME"] = StringUtils.getSeparatedString(
                "/",
                DeviceUtils.getDeviceManufacturerName(),
                DeviceUtils.getDevice()
            )
            headersMap["IPADDRESS"] = DeviceUtils.getIpAddress()
            headersMap["OSVERSION"] = DeviceUtils.getOSVersion()
            // Prefixing an empty string turns the API level into the String that the map requires.
            headersMap["OSAPILEVEL"] = "" + DeviceUtils.getOSVersionApiLevel()
            headersMap["APB-APPVERSION"] = DeviceUtils.getAPBVersionName()

            return headersMap
        }



}

package com.zalmevex.agilelabs.obtevio.networkController

import android.util.Log
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.prepaid.network.NumberAmountCrypt
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.reverification.KycReverificationSDK
import com.google.gson.JsonObject
import com.library.applicationcontroller.AppController
import java.util.HashMap
import java.util.UUID

/**
 * Utility object that builds headers, bodies and request objects for Retrofit API calls
 */
object RetrofitNetworkUtils {

    /**
     * Builds the request headers, including the auth token when available
     */
    fun buildHeaders(mrecRecharge: Boolean? = false): HashMap<String, String> {
        val headers = HashMap<String, String>()
        val baseApp = BaseApp.getInstance()

        // Auth token if available
        if (baseApp.getJwtToken() != null) {
            headers["X-AUTH-TOKEN"] = baseApp.getJwtToken()
        }

        // Security field
        val uuid = UUID.randomUUID().toString()
        val stringToEncrypt = String.format("%s$$%s", uuid, System.currentTimeMillis())
        val encryptedData = NumberAmountCrypt.encryptWithDefaultKey(stringToEncrypt)
        headers["securityField"] = encryptedData

        // Content type
        headers["Content-Type"] = "application/json"

        // Session and version info
        try {
            headers["session-id"] = if (BaseApp.getInstance().getMitraSessionId() != null) BaseApp.getInstance().getMitraSessionId() else "null"
            val verInfo = if (BaseApp.getInstance().isMitra2Active()) "m2" else "m1"
            headers["ver-info"] = verInfo
            
            val requestId = UUID.randomUUID().toString()
            headers["req-id"] = requestId
            headers["app-version"] = "605"
           
            if (mrecRecharge == true) {
                headers["mrec-recharge"] = mrecRecharge.toString()
            }
            // Add analytics parameters
            val analyticsParams = AppController.createAnalyticsParams(
                "Mitra-App",
                "605",
                BaseApp.getInstance().getCircleId() ?: "null",
                KycReverificationSDK.getCircleName() ?: "null")
            headers.putAll(analyticsParams as Map<String, String>)


        } catch (e: Exception) {
            // Ignore silently – headers will still work with defaults
        }

        // Log headers for debugging
        logHeaders(headers)

        return headers
    }

    /**
     * Builds basic headers without the auth token
     */
    fun buildBasicHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>()

        // Security field
        val uuid = UUID.randomUUID().toString()
        val stringToEncrypt = String.format("%s$$%s", uuid, System.currentTimeMillis())
        val encryptedData = NumberAmountCrypt.encryptWithDefaultKey(stringToEncrypt)
        headers["securityField"] = encryptedData

        // Content type
        headers["Content-Type"] = "application/json"

        // Session and version info
        try {
            val sessionId = BaseApp.getInstance().getMitraSessionId() ?: "null"
            headers["session-id"] = sessionId
            val requestId = UUID.randomUUID().toString()
            headers["req-id"] = requestId
            headers["app-version"] = "605"
        } catch (e: Exception) {
            // Ignore silently – basic headers are optional
        }

        // Log headers for debugging
        logHeaders(headers)

        return headers
    }

    /**
     * Builds the JSON body with a timestamp and the serialized request
     */
    fun buildJsonBody(request: RetailerRequestVo): JsonObject {
        val json = JsonObject()
        
        // Timestamp in whole seconds, padded with "000"
        val timestamp = (System.currentTimeMillis() / 1000).toString() + "000"
        json.addProperty("timestamp", timestamp)
        
        // Convert RetailerRequestVo to JSON
        val requestJson = Utils.getGson().toJson(request)
        json.addProperty("data", requestJson)
        
        return json
    }

    /**
     * Creates RetailerRequestVo without a token
     */
    fun createRequestVo(params: Any?): RetailerRequestVo {
        val retailerRequestVo = RetailerRequestVo()
        retailerRequestVo.action = "consumeAPI"
        val loginNumber = BaseApp.getInstance().getLapuNumber()
        if (loginNumber != null) {
            retailerRequestVo.userIdentifier = loginNumber
        }
        retailerRequestVo.deviceId = RetailerUtils.getInstance().deviceId2
        retailerRequestVo.application = "Retailer"
        if (params != null) {
            retailerRequestVo.params = params
        }
        retailerRequestVo.appVersion = "605"
        retailerRequestVo.userAgent = "android"
        retailerRequestVo.tokenId = null
        
        // Set additional request parameters
        retailerRequestVo.additionalRequestParams = buildRequestParams()
        
        // Set device info
        retailerRequestVo.additionalDeviceInfo = RetailerUtils.getInstance().deviceInfoJson
        
        return retailerRequestVo
    }

    /**
     * Creates RetailerRequestVo carrying the stored token, if any
     */
    fun createRequestVoWithToken(params: Any?): RetailerRequestVo {
        val retailerApplicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getLapuNumber())
        val retailerRequestVo = RetailerRequestVo()
        retailerRequestVo.action = "consumeAPI"
        val loginNumber = BaseApp.getInstance().getLapuNumber()
        if (loginNumber != null) {
            retailerRequestVo.userIdentifier = loginNumber
        }
        retailerRequestVo.deviceId = RetailerUtils.getInstance().deviceId2
        retailerRequestVo.application = "Retailer"
        if (params != null) {
            retailerRequestVo.params = params
        }
        retailerRequestVo.appVersion = "605"
        retailerRequestVo.userAgent = "android"
        
        if (retailerApplicationVo != null) {
            if (retailerApplicationVo.tokenId != null) {
                retailerRequestVo.tokenId = retailerApplicationVo.tokenId
            }
        }
        
        // Set additional request parameters
        retailerRequestVo.additionalRequestParams = buildRequestParams()
        
        // Set device info
        retailerRequestVo.additionalDeviceInfo = RetailerUtils.getInstance().deviceInfoJson
        
        return retailerRequestVo
    }

    /**
     * Builds additional request parameters
     */
    fun buildRequestParams(): HashMap<String, String> {
        val baseApp = BaseApp.getInstance()
        
        val Number = baseApp.getParentUserIdentifier()
        val loginNumber = baseApp.getLapuNumber()
        val fromMsisdnRole = baseApp.getUserType()
        val jsonObject = HashMap<String, String>()
        
        if (Number != null) {
            jsonObject["retailerNumber"] = Number
            jsonObject["loginNumber"] = loginNumber!!
            jsonObject["fromMsisdnRole"] = fromMsisdnRole!!
        }
        
        val userAgent = baseApp.isUserAgent()
        jsonObject["isUserAgent"] = userAgent.toString()
        
        return jsonObject
    }

    fun logHeaders(headers: HashMap<String, String>?) {
        if (headers == null) {
            return
        }
        try {
            for ((key, value) in headers) {
                // Never write the auth token to the log
                val shown = if (key == "X-AUTH-TOKEN") "****" else value
                Log.e("Headers.....", "$key, $shown")
            }
        } catch (e: Exception) {
            // Defensive: logging should never crash caller
        }
    }
}

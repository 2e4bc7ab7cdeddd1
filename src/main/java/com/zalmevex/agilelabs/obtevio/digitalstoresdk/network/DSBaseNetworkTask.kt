/*
 * Wraps each API call in a request envelope, encrypts it and posts it through WebServicesManager,
 * then routes the result to a caller-supplied listener. A subclass calls postRequest, which stores
 * the URL and listener in fields and then calls sendRequest. sendRequest fills a DSBaseRequestVO
 * from DigitalStoreSDK values, serializes it with Gson, wraps it with a timestamp, encrypts it to
 * Base64 and posts it with the subclass's headers. The manager calls back onSuccess or onError on
 * this object, and both forward to the stored listener, so postRequest must run before any
 * callback arrives.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.network

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.DSBaseRequestVO
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.DSBaseResponseVO
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.di.DSCustomDIHandler
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.DSUtils
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import com.library.applicationcontroller.network.OnwebServiceListener
import com.library.applicationcontroller.network.WebServicesManager
import com.library.applicationcontroller.network.bean.BaseResponseVO
import com.library.applicationcontroller.network.exceptionHandler.AppControllerNetworkHelper
import org.json.JSONObject

abstract class DSBaseNetworkTask<T> : OnwebServiceListener {
    /**
     * Set only by postRequest; onSuccess and onError read it unchecked, so a callback arriving
     * before postRequest throws UninitializedPropertyAccessException.
     */
    private lateinit var dsOnWebServiceListener: DSOnWebServiceListener<Any>
    /**
     * sendRequest posts to this field, not to its url argument, so postRequest has to set it
     * first.
     */
    private var requestUrl: String? = null

    /**
     * Extra parameters attached to every envelope: the store id, and the feature flag as the text
     * "true" or "false".
     */
    private fun buildRequestParams(): HashMap<String, Any?> {
        val mMap: HashMap<String, Any?> = HashMap()
        mMap["retailerNumber"] = DigitalStoreSDK.storeId
        mMap["isUserAgent"] = DigitalStoreSDK.isDsFeatureEnabled.toString()
        return mMap
    }

    /**
     * Field mapping is not one to one by name: the device id gets the session token, the app
     * version gets the API key and the token id gets the customer id.
     */
    private fun createRequestVO(
        url: String,
        requestType: String,
        mapParameters: Any?
    ): DSBaseRequestVO {
        val baseRequestVo = DSBaseRequestVO()


        baseRequestVo.setAction("consumeAPI")
        baseRequestVo.setUserIdentifier(DigitalStoreSDK.storeId)
        baseRequestVo.setDeviceId(DigitalStoreSDK.sessionToken)
        baseRequestVo.setApplication("Retailer-Digital-Store")
        baseRequestVo.setAppVersion(DigitalStoreSDK.apiKey)
        baseRequestVo.setUserAgent("android")
        baseRequestVo.setEndPointUrl(url)
        baseRequestVo.setMethod(requestType)
        baseRequestVo.setParams(mapParameters)
        baseRequestVo.setAdditionalRequestParams(buildRequestParams())
        baseRequestVo.setTokenId(DigitalStoreSDK.customerId)
        return baseRequestVo
    }


    /**
     * sendRequest receives the lowercase string, so POST is sent as "post".
     */
    enum class MethodType(var requestType: String) {
        GET("get"), POST("post")
    }

    /**
     * An exception thrown inside the listener's own onSuccess is caught here and reported to the
     * same listener as a parsing error through onError.
     */
    override fun onSuccess(baseResponseVO: BaseResponseVO) {
        try {
            dsOnWebServiceListener.onSuccess(baseResponseVO)
        } catch (e: Exception) {
            dsOnWebServiceListener.onError(
                AppControllerNetworkHelper.getErrorMessage("Parsing Exception"),
            )
        }
    }

    /**
     * The error code and raw response are dropped; only the message, which may be null, reaches
     * the listener.
     */
    override fun onError(errorCode: Int, message: String?, response: Any?) {
        dsOnWebServiceListener.onError(message)
    }

    protected open fun postRequest(
        url: String,
        param: Any,
        onWebServiceListener: DSOnWebServiceListener<Any>,
        mClass: Class<*>?,
    ) {
        requestUrl = url

        this.dsOnWebServiceListener = onWebServiceListener
        sendRequest(
            url,
            param,
            MethodType.POST.requestType,
            mClass
        )
    }

    protected open fun sendRequest(
        url: String,
        mapParam: Any,
        methodType: String,
        mClass: Class<*>?
    ) {
        try {
            val baseRequestVO = createRequestVO(url, methodType, mapParam)

            val requestParams =
                (DSCustomDIHandler.gson).toJson(baseRequestVO)


            // Encrypted request building start


            DSUtils.logLongMessage("URL: $url")
            DSUtils.logLongMessage("request->$requestParams")


            val encryptedRequestObject = JSONObject()
            // Whole seconds with "000" appended, so the value has millisecond shape with zero
            // milliseconds: 12345678 ms becomes "12345" plus "000", giving "12345000".
            encryptedRequestObject.put(
                "timestamp", (System.currentTimeMillis() / 1000).toString() + "000"
            )
            encryptedRequestObject.put("data", requestParams)

            // The entire timestamp-plus-data JSON is encrypted into one Base64 string, which
            // becomes the request body.
            val encryptedRequest = NativeEncryptionUtils.encryptToBase64(
                DigitalStoreSDK.application,
                encryptedRequestObject.toString(),
                NativeEncryptionUtils.APP_NAME.MITRA
            )


            val webservicesManager = WebServicesManager()
            webservicesManager.setEncryptionEnabled(true)

            // Read once per request; the subclass getter builds a fresh map each time.
            val headersMap = headers
            webservicesManager.postRequest(
                this,
                this.requestUrl,
                encryptedRequest,
                headersMap,
                mClass,
                DSBaseResponseVO(),
                requestParams,
            )
        } catch (e: Exception) {
            // Any failure here is printed and reported to the listener through onError.
            e.printStackTrace()
            // Guards the case where sendRequest is reached without postRequest having set the
            // listener; then the error is only printed.
            if (this::dsOnWebServiceListener.isInitialized) {
                dsOnWebServiceListener.onError(e.message)
            }
        }
    }

    abstract val headers: HashMap<String, String>
}

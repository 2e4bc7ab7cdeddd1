/*
 * Exposes one method per Digital Store endpoint, each appending a fixed path to
 * DigitalStoreSDK.digitalStoreBaseUrl and handing request, listener and expected response class to
 * postRequest. init must be called first, because every endpoint method passes this class's own
 * lateinit listener, which postRequest then copies into the base class field. Headers are rebuilt
 * from DigitalStoreSDK state on each read, with a fresh random request id, and are logged with the
 * auth token masked.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.network

import android.content.Context
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail.DSCatalogueDetailRequest
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail.DSCatalogueDetailResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent.DSConsentOTPRequest
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent.DSConsentSendOTPResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent.DSConsentVerifyOTPResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.CreateOrderResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.DSMpinPaymentRequest
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.DSMpinPaymentResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.DSOrderCheckoutRequest
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.DSOrderCheckoutResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue.DSStaticCatalogueRequest
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue.DSStaticCatalogueResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.DSUtils
import java.util.UUID

class DSNetworkController : DSBaseNetworkTask<Any>() {
    /**
     * Separate from the base class's private listener; calling any endpoint method before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dsOnWebServiceListener: DSOnWebServiceListener<Any>
    private var context: Context? = null

    fun init(mContext: Context, dsOnWebServiceListener: DSOnWebServiceListener<Any>) {
        context = mContext
        this.dsOnWebServiceListener = dsOnWebServiceListener
    }

    /**
     * The getter runs on every access, so each request gets a new map and a new req-id.
     */
    override val headers: HashMap<String, String>
        get() {
            val headerMap = hashMapOf<String, String>()

            // Outside the try block: a null retailer id throws here, and sendRequest catches that
            // and reports it through onError.
            headerMap["X-AUTH-TOKEN"] = DigitalStoreSDK.retailerId!!
            headerMap["Content-Type"] = "application/json"
            // Any exception in this block is swallowed, leaving only the headers already put
            // before it was thrown.
            try {
                // A null device id is sent as the literal text "null".
                val sessionId = if (DigitalStoreSDK.deviceId != null) DigitalStoreSDK.deviceId!! else "null"
                headerMap["ver-info"] =
                    if (DigitalStoreSDK.isOfflineMode) "m2" else "m1"
                headerMap["session-id"] = sessionId
                headerMap["req-id"] = UUID.randomUUID().toString()
                val appVersion = DigitalStoreSDK.apiKey?: "null"
                // The API key goes out twice, here under "app-version" and again under
                // "appVersion" from getDefaultParamsMap.
                headerMap["app-version"] = appVersion

                val defaultParamsMap = getDefaultParamsMap()
                // putAll would overwrite equal keys, but none of the default keys match the ones
                // above.
                headerMap.putAll(defaultParamsMap)
            } catch (ignore: Exception) {
            }
            logHeaders(headerMap)
            return headerMap
        }

    private fun getDefaultParamsMap(): HashMap<String, String> {
        val headersMap: HashMap<String, String> = HashMap<String, String>()

        headersMap["appName"] = DigitalStoreSDK.appName
        headersMap["appVersion"] = DigitalStoreSDK.apiKey?: "null"
        // If the mobile number is null, Kotlin's toString yields the text "null".
        headersMap["circle"] = DigitalStoreSDK.customerMobileNumber.toString()

        return headersMap
    }


    fun getCatalogueDetail(request: DSCatalogueDetailRequest) {
        val url: String = DigitalStoreSDK.digitalStoreBaseUrl+"mitra-digital-store/api/store/service/details"
        postRequest(url, request, dsOnWebServiceListener, DSCatalogueDetailResponse::class.java)
    }


    fun getStaticCatalogue(request: DSStaticCatalogueRequest) {
        val url: String = DigitalStoreSDK.digitalStoreBaseUrl+"mitra-digital-store/api/store/catalogue/v2"
        postRequest(url, request, dsOnWebServiceListener, DSStaticCatalogueResponse::class.java)
    }


    // send OTP
    fun sendOtp(request: DSConsentOTPRequest) {
        // Same URL as verifyOtp; the two calls differ only in the response class passed along.
        val url: String = DigitalStoreSDK.digitalStoreBaseUrl+"mitra-digital-store/api/otp"
        postRequest(url, request, dsOnWebServiceListener,
            DSConsentSendOTPResponse::class.java)
    }

    // verify OTP
    fun verifyOtp(request: DSConsentOTPRequest) {
        val url: String = DigitalStoreSDK.digitalStoreBaseUrl+"mitra-digital-store/api/otp"
        postRequest(url, request, dsOnWebServiceListener, DSConsentVerifyOTPResponse::class.java)
    }



    fun checkoutOrder(request:DSOrderCheckoutRequest) {
        // Same URL and request type as submitOrderCheckout; only the response class differs.
        val url: String = DigitalStoreSDK.digitalStoreBaseUrl+"mitra-digital-store/api/order/checkout"
        postRequest(url, request, dsOnWebServiceListener, CreateOrderResponse::class.java)
    }


    fun makeMpinPayment(request: DSMpinPaymentRequest) {
        val url: String = DigitalStoreSDK.digitalStoreBaseUrl+"mitra-digital-store/api/apb/mpin/payment"
        postRequest(url, request, dsOnWebServiceListener, DSMpinPaymentResponse::class.java)
    }


    fun submitOrderCheckout(request: DSOrderCheckoutRequest) {
        // Same endpoint as checkoutOrder, but the result is handled as DSOrderCheckoutResponse.
        val url: String = DigitalStoreSDK.digitalStoreBaseUrl+"mitra-digital-store/api/order/checkout"
        postRequest(url, request, dsOnWebServiceListener, DSOrderCheckoutResponse::class.java)
    }


    /**
     * Exceptions here are ignored so that logging can never stop header building.
     */
    private fun logHeaders(headersMap: HashMap<String, String>) {
        try {
            DSUtils.logLongMessage("START Headers.....")
            for (keyIterator in headersMap.keys) {
                val key: String = keyIterator
                // the auth token is not written to the log
                val value: String = if (key == "X-AUTH-TOKEN") "****" else headersMap[key]!!
                DSUtils.logLongMessage("$key, $value")
            }
            DSUtils.logLongMessage("END Headers.....")
        } catch (exception: Exception) {
        }
    }
}

/*
 * Registers a React Native module named "RNUtils" that answers JavaScript questions about files,
 * the device and the screen with fixed replies. Each callback-based query replies once, with null
 * or false, and isDebuggable answers synchronously. finishActivity closes the current activity if
 * one is attached, while openWebView and openUrlWith have empty bodies. No method here reads the
 * Keys constants.
 */
package com.zalmevex.apblib.reactnative.bridge

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class RNUtilsBridgeMerchant(val mContext: ReactApplicationContext) : ReactContextBaseJavaModule(mContext) {

    /**
     * Both msisdn and siNumber hold the same string.
     */
    private interface Keys {
        companion object {
            val msisdn = "siNumber"
            val listView = "listView"
            val request = "request"
            val fetchChildInfo = "fetchChildInfo"
            val fetchVirtualChild = "fetchVirtualChild"
            val leadType = "leadType"
            val isLeadQualified = "isLeadQualified"
            val personalDetails = "personalDetails"
            val pincode: String = "pincode"
            val houseNumber: String = "houseNumber"
            val address: String = "address"
            val siNumber: String = "siNumber"
            val packId = "packId"
            val packPrice = "packprice"
            val lob = "lob"
            val MNP = "MNP"
            val userName: String = "userName"
            val adsHeader: String = "adsHeader"
            val google_url: String = "google.com"
            val myAirtelApp: String = "myAirtelApp"
            val isInitiatedFromBank: String = "isInitiatedFromBank"
            val walletType: String = "walletType"
            val imei: String = "imei"
            val feSessionId: String = "feSessionId"
            val customerId: String = "customerId"
            val actorId: String = "actorId"
            val channel: String = "channel"
            val customerName: String = "customerName"
        }
    }

    override fun getName(): String {
        return "RNUtils"
    }

    /**
     * Marked as blocking synchronous, so the Boolean is returned straight to the JavaScript caller
     * instead of through a callback.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun isDebuggable() : Boolean{
        return "debug".equals("debug", ignoreCase = true)
    }

    @ReactMethod
    fun getFileSizeBytes(filePath: String, callback: Callback) {
        callback.invoke(null)
    }

    /**
     * Replies false on every call, whatever the device.
     */
    @ReactMethod
    fun hasNavBar(callback: Callback) {

        callback.invoke(false)
    }

    @ReactMethod
    fun getDimension(dimensionCallback: Callback) {

        dimensionCallback.invoke(null)
    }

    /**
     * currentActivity is null when no activity is attached, and in that case the call does
     * nothing.
     */
    @ReactMethod
    fun finishActivity() {
        currentActivity?.finish()
    }

    @ReactMethod
    fun openWebView(url: String) {
    }

    @ReactMethod
    fun openUrlWith(url: String) {
    }
}

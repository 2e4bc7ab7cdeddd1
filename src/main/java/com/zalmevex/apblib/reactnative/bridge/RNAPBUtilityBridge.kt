/*
 * Registers a React Native utility module named "RNAPBUtilityBridge" whose methods answer
 * JavaScript with fixed values. Each callback-based getter invokes its callback with a single
 * null. The profile, navigation and event-tracking methods have empty bodies, and the direct
 * getFessionId returns an empty string. The context is kept both as a constructor property and
 * through a weak reference set in init, and neither is read by any method here.
 */
package com.zalmevex.apblib.reactnative.bridge

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import java.lang.ref.WeakReference

class RNAPBUtilityBridge(val mContext: ReactApplicationContext) : ReactContextBaseJavaModule(mContext) {

    /**
     * Set once in init from the same context that is handed to the superclass.
     */
    private var reactApplicationContextWeakReference: WeakReference<ReactApplicationContext>? = null

    init {
        reactApplicationContextWeakReference = WeakReference(mContext)
    }

    override fun getName(): String {
        return "RNAPBUtilityBridge"
    }

    /**
     * The callback's only argument is null, so JavaScript callers must cope with having no
     * parameter set.
     */
    @ReactMethod
    fun getbankUtilitiesParams(callback: Callback) {
        callback.invoke(null)
    }

    @ReactMethod
    fun getBankUtilitiesAdditionParameter(headerCallback: Callback) {
        headerCallback.invoke(null)

    }

    @ReactMethod
    fun getCurrentAccountParams(callback: Callback) {
        callback.invoke(null)
    }

    @ReactMethod
    fun saveProfileData(merchantName: String, postalCode: String, agentId: String, geoCode: String) {
    }

    @ReactMethod
    fun trackFirebaseEvents(eventName: String, params: ReadableMap? = null) {
    }

    @ReactMethod
    fun trackNetCoreEvents(eventTitle: String, eventName: String) {

    }

    /**
     * This overload returns an empty string directly, while the callback overload further down
     * replies with null.
     */
    @ReactMethod
    fun getFessionId(): String {
        return ""
    }

    @ReactMethod
    fun goToEditProfile() {
    }

    @ReactMethod
    fun goToUpgradeProfile() {
    }

    /**
     * Key names for parameter maps that no method in this class reads; only the first three are
     * compile-time constants.
     */
    private interface Keys {
        companion object {
            const val accessToken: String = "accessToken"
            const val merLat: String = "merLat"
            const val merLong: String = "merLong"
            val isInitiatedFromBank: String = "isInitiatedFromBank"
            val sessionToken: String = "sessionToken"
            val walletType: String = "walletType"
            val imei: String = "imei"
            val feSessionId: String = "feSessionId"
            val customerId: String = "customerId"
            val actorId: String = "actorId"
            val channel: String = "channel"
            val customerName: String = "customerName"
            val geoCode: String = "geoCode"
            val postalCode: String = "postalCode"
            val agentId: String = "agentId"
            val merchantId: String = "merchantId"
            val merchantMsisdn: String = "merchantMsisdn"
            val merchantName: String = "merchantName"
            val reqType: String = "reqType"
            val bbpsChannel: String = "bbpsChannel"
        }
    }

    @ReactMethod
    fun getFessionId(callback: Callback){
        callback.invoke(null)
    }
}

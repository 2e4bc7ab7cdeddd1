/*
 * Registers a React Native module named "RNNetworkBridge" whose createBankRequest accepts a full
 * request signature, with defaults for the optional arguments. Its body is empty, so no argument
 * is read and the callback is never invoked.
 */
package com.zalmevex.apblib.reactnative.bridge

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class NetworkBridgeMerchant(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "RNNetworkBridge"
    }

    @ReactMethod
    fun createBankRequest(
        requestType: Int, url: String, get: ReadableMap? = null, post: ReadableMap? = null,
        headers: ReadableMap? = null, firstFlag: Boolean = false, firstValue: Int = -1, secondValue: Int = -1,
        secondFlag: Boolean = false, thirdFlag: Boolean = false, callback: Callback
    ) {
        // Requests are not handled by this module.
    }

}

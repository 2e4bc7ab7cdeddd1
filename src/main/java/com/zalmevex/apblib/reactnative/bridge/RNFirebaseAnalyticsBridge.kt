/*
 * Forwards an analytics event from JavaScript to FirebaseUtil, copying each entry of the optional
 * parameter map into a Bundle as a string.
 */
package com.zalmevex.apblib.reactnative.bridge

import android.os.Bundle
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class RNFirebaseAnalyticsBridge(reactApplicationContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactApplicationContext) {

    override fun getName(): String {
        return "RNFirebaseAnalyticsBridge"
    }

    @ReactMethod
    fun logEvent(eventName: String, params: ReadableMap?) {
        var bundle = Bundle()

        // A null map yields a null iterator, so the loop is skipped and the event is logged with
        // an empty Bundle. Each value is read with getString, so every entry is expected to hold a
        // string.
        var iterator = params?.keySetIterator()
        while (iterator?.hasNextKey() == true) {
            var key = iterator.nextKey()
            bundle.putString(key, params?.getString(key))
        }

        FirebaseUtil.logEvent(eventName, bundle)
    }


}

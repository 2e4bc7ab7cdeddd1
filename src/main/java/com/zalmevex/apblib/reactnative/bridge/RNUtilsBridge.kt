/*
 * Lets JavaScript close its host screen through a module registered as "RNUtilsRetailer":
 * finishActivity finishes the current activity and does nothing when no activity is attached.
 */
package com.zalmevex.apblib.reactnative.bridge

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class RNUtilsBridge(val mContext: ReactApplicationContext) :
        ReactContextBaseJavaModule(mContext) {

    override fun getName() = "RNUtilsRetailer"

    @ReactMethod
    fun finishActivity() {
        currentActivity?.finish()
    }

}

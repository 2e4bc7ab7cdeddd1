/*
 * Starts an activity only when the caller's calling package is null or in a fixed list; otherwise
 * the intent is dropped silently.
 */
package com.zalmevex.agilelab.faceAuth.utils

import android.app.Activity
import android.content.Intent

object ActivityUtils {
    private val TRUSTED_PACKAGES = arrayOf(
        "com.zalmevex.agilelabs.obtevio"
    )
    private fun isTrustedCaller(callingPackage: String?): Boolean {
        // Activity.getCallingPackage is null unless the activity was started for a result, and
        // that case passes.
        return callingPackage == null || TRUSTED_PACKAGES.contains(callingPackage)
    }
    fun startActivityIfTrusted(context: Activity?, intent: Intent) {
        if (context != null && isTrustedCaller(context.callingPackage)) {
            context.startActivity(intent)
        }
    }
}

package com.garnerex.core

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * This provides security helper for the activity
 */
object ActivityUtils {

    /**
     * checks the package of the context and starts the activity
     */
    fun SecureActivityWContext(context: Context, intent: Intent) {
        val callerPkg: String? = context.packageName
        if (isBankPackage(callerPkg)) {
            context.startActivity(intent)
        }
    }

    /**
     * verifies the calling package
     */
    fun isBankPackage(caller: String?): Boolean {
        val array = arrayOf(
            "com.zalmevex.agilelabs.obtevio",
            "com.zalmevex.apblib.aadhaarpay",
            "com.onebank",
            "com.apbl.merchant",
            "com.combinepromoterapp",
            "com.apbl.merchant.debug",
            "com.combinepromoterapp.debug",
            "com.zalmevex.airtelwork",
            "com.zalmevex.agilelab.eactivation"
        )
        return if (caller == null) true else caller in array
    }

    /**
     * checks for caller and starts the activity
     */
    fun startSecureActivity(activity: Activity?, intent: Intent) {
        val callerPkg: String? = activity?.callingPackage
        if (isBankPackage(callerPkg)) {
            activity?.startActivity(intent)
        }
    }
}

/*
 * Routes log calls through LogUtils and adds the prefix "value = " to each message.
 */
package com.garnerex.aeps.feature.microatm.others.util

import com.zalmevex.apblib.util.LogUtils

class MAtmLogger {

    companion object {

        @JvmStatic
        fun d(className: String, value: String, e: Exception?) {
            LogUtils.debugLog(className, "value = $value", e)
        }

        @JvmStatic
        fun v(className: String, value: String, e: Exception?) {
            LogUtils.verboseLog(className, "value = $value", e)
        }

        @JvmStatic
        fun i(className: String, value: String, e: Exception?) {
            LogUtils.infoLog(className, "value = $value", e)
        }

        @JvmStatic
        fun w(className: String, value: String, e: Exception?) {
            LogUtils.warnLog(className, "value = $value", e)
        }

        @JvmStatic
        fun e(className: String, value: String, e: Exception?) {
            LogUtils.debugLog(className, "value = $value", e)
        }
    }
}

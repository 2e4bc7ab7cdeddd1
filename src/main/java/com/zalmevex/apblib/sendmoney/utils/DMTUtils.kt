/*
 * Reads per-use-case strings: a role value from shared preferences and a training flag from the
 * app's training map, falling back to empty.
 */
package com.zalmevex.apblib.sendmoney.utils

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.LogUtils

object DMTUtils {

    fun getRoleKey(useCase: String) : String{
        return APBSharedPrefrenceUtil.getString(useCase,"")
    }

    fun getTrainingKey(s: String): String {
        // Lookup failures are logged and turned into an empty result instead of propagating.
        try {
            val trainingHashMap = APBLibApp.getInstance().getTrainingNetworkProvider().getTrainingHashMap()
            val item = trainingHashMap.get(s)
            return item?.trainingFlag ?: ""
        } catch (e: Exception){
            LogUtils.errorLog(DMTUtils::class.java.simpleName,"parse: ",e)
            return ""
        }
    }

    fun showDialogForSBAFlowOpening() {

    }
}

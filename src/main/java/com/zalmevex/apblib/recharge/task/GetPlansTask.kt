/*
 * Requests the mobile recharge packs for one circle and operator as a GET through BaseNetworkTask,
 * parsed into PackResultsDTO and reported to the caller's listener.
 */
package com.zalmevex.apblib.recharge.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.recharge.dto.PackResultsDTO
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.HashMap

class GetPlansTask(circle: String, operator:String, listener: BaseVolleyResponseListener<PackResultsDTO>) : BaseNetworkTask<PackResultsDTO>(
    Request.Method.GET,
    getActionUrl(
        circle,operator
    ), null,
    PackResultsDTO::class.java, listener, true
) {
    companion object{
        private const val SIT_BASE_URL = "https://sit.payments.example/ret150/bank/"
        private const val ACTION = "api/v1/recharge/packs/MOBILE/%s/%s"

        /**
         * Lives in the companion because it runs while the superclass constructor arguments are
         * evaluated; circle "AB" and operator "CD" give api/v1/recharge/packs/MOBILE/AB/CD.
         */
        private fun getActionUrl(circle: String, operator: String) : String{
            return String.format(ACTION, circle, operator)
        }
    }

    init{
        // Production builds use the app base URL; every other build uses the fixed SIT URL.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }

        val header = HashMap<String, String>()
        header["channel"] = "RAPP"
        addHeaders(header)
    }
}

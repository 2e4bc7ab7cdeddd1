/*
 * Requests subscription pricing with a GET whose path is picked from the constructor arguments,
 * with circle and id query parameters appended. The superclass receives the path, response class,
 * listener and flag. init then sets the base URL by environment and attaches JSON and session
 * headers.
 */
package com.garnerex.retailer.feature.myearnings.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.android.volley.Request
import com.garnerex.retailer.feature.myearnings.dto.SubscriptionPriceResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.HashMap

class PlanPriceTask(
    isNewPlan: Boolean, planId: String,
    listener: BaseVolleyResponseListener<SubscriptionPriceResponse>
) :
    BaseNetworkTask<SubscriptionPriceResponse>(
        Request.Method.GET, when {
            /**
             * isNewPlan wins regardless of planId. Otherwise an empty planId picks the
             * upgraded-subscriptions list, and any other value picks upgrade-details, e.g. (false,
             * "P1") gives "…/upgrade-details?circle=<stored circle>&id=P1". The id parameter is
             * always appended, even when planId is empty, and circle is read from shared
             * preferences at construction time.
             */
            isNewPlan -> ACTION_NEW_PLAN
            planId.isEmpty() -> ACTION_UPGRADE_PLAN
            else -> ACTION_UPGRADE_PLAN_BASED_ON_ID
        } + "?circle=${APBSharedPrefrenceUtil.getString(
            "circle",
            ""
        )}&id=$planId", null,
        SubscriptionPriceResponse::class.java, listener, true
    ) {

    init {
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }

        // sessionId() is called separately for contentId and feSessionId.
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["contentId"] = com.zalmevex.apblib.util.Util.sessionId()
        headers["channel"] = "RAPP"
        headers["feSessionId"] = com.zalmevex.apblib.util.Util.sessionId()
        headers["accept"] = "application/json"

        addHeaders(headers)
    }

    companion object {
        private const val ACTION_NEW_PLAN = "subscriptions/api/v1/subscriptions"
        private const val ACTION_UPGRADE_PLAN =
            "subscriptions/api/v1/subscription/upgraded-subscriptions"
        private const val ACTION_UPGRADE_PLAN_BASED_ON_ID =
            "subscriptions/api/v1/subscription/upgrade-details"
        private val SIT_BASE_URL = APBLibApp.getBaseUrl()
    }
}

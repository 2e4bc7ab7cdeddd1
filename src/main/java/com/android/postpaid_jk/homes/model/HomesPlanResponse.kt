/*
 * Adds the plan payload, read from the successResponse key, to the fields inherited from
 * BaseESLResponse.
 */
package com.android.postpaid_jk.homes.model

import com.android.postpaid_jk.plan.beans.BaseESLResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HomesPlanResponse : BaseESLResponse(), Serializable {
    /**
     * Stays null when the JSON has no successResponse key.
     */
    @SerializedName("successResponse")
    @Expose
    var successResponse: PlanBean? = null
}

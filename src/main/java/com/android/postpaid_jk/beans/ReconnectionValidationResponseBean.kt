/*
 * Gson-mapped response that extends BaseESLResponse with one nullable reconnection result, read
 * from the JSON key result.
 */
package com.android.postpaid_jk.beans

import com.android.postpaid_jk.plan.beans.BaseESLResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReconnectionValidationResponseBean : BaseESLResponse() {
    @SerializedName("result")
    @Expose
    var result: com.android.postpaid_jk.beans.ReconnectionResult? = null
}

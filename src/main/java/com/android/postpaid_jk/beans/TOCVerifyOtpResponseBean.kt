/*
 * Extends BaseESLResponse with verify-OTP details read from the JSON key successResponse; they
 * stay null if the key is missing.
 */
package com.android.postpaid_jk.beans

import com.android.postpaid_jk.plan.beans.BaseESLResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TOCVerifyOtpResponseBean : BaseESLResponse() {
    @SerializedName("successResponse")
    @Expose
    var successResponse: com.android.postpaid_jk.beans.TOCVerifyOtpDetails? = null
}

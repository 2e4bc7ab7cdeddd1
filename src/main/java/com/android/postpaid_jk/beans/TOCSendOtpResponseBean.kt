/*
 * Extends BaseESLResponse with send-OTP details read from the JSON key successResponse; they stay
 * null when that key is missing.
 */
package com.android.postpaid_jk.beans

import com.android.postpaid_jk.plan.beans.BaseESLResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TOCSendOtpResponseBean : BaseESLResponse() {
    @SerializedName("successResponse")
    @Expose
    var successResponse: com.android.postpaid_jk.beans.TOCSendOtpDetails? = null
}

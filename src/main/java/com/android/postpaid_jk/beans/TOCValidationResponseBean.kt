/*
 * Extends BaseESLResponse with validation details read from the JSON key successResponse; they
 * stay null when that key is absent.
 */
package com.android.postpaid_jk.beans

import com.android.postpaid_jk.plan.beans.BaseESLResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TOCValidationResponseBean : BaseESLResponse() {
    @SerializedName("successResponse")
    @Expose
    var successResponse: com.android.postpaid_jk.beans.TOCValidationDetails? = null

}

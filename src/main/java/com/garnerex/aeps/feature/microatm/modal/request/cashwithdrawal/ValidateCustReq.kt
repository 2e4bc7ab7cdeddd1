/*
 * Holds a mobile number and a session id, which Gson writes under the keys mobileNo and
 * feSessionId.
 */
package com.garnerex.aeps.feature.microatm.modal.request.cashwithdrawal

import com.google.gson.annotations.SerializedName

data class ValidateCustReq(
    @SerializedName("mobileNo") val mobileNo: String,
    @SerializedName("feSessionId") val feSessionId: String
)

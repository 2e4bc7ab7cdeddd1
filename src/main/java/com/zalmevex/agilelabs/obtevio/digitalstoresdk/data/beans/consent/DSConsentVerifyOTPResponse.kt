/*
 * Gson model of the reply to a verify-OTP call, shaped like DSConsentSendOTPResponse except that
 * "responseBody" is parsed into VerifyOTPResponseBody instead of ResponseBody.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.ErrorMeta
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * meta is a var while the other fields are val, so only meta can be reassigned after parsing.
 */
data class DSConsentVerifyOTPResponse(
    @Expose
    @SerializedName("status")
    val status: Status? = null,
    @Expose
    @SerializedName("httpStatus")
    val httpStatus: Int? = null,
    @Expose
    @SerializedName("meta")
    var meta: ErrorMeta? = null,
    @Expose
    @SerializedName("responseBody")
    val responseBody: VerifyOTPResponseBody? = null
) : BaseResponseVO()

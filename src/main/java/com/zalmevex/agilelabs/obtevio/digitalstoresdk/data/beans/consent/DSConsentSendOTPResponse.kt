/*
 * Gson model of the reply to a send-OTP call. The status, HTTP status code and error meta sit
 * beside a ResponseBody, which holds the body, the success flag and the error list under the JSON
 * key "responseBody".
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.ErrorMeta
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Every constructor parameter has a null default, so a key missing from the JSON leaves its field
 * null.
 */
data class DSConsentSendOTPResponse(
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
    val responseBody: ResponseBody? = null
) : BaseResponseVO()

/*
 * Gson model of the inner payload of DSConsentSendOTPResponse: the returned Body, a success flag
 * and a list of Error entries.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.Error
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * success is a nullable Boolean, so an absent flag reads as null, not false.
 */
data class ResponseBody(
    @Expose
    @SerializedName("body")
    var body: Body? = null,
    @Expose
    @SerializedName("success")
    var success: Boolean? = null,
    @Expose
    @SerializedName("errors")
    var errors: List<Error>? = null
): BaseResponseVO()

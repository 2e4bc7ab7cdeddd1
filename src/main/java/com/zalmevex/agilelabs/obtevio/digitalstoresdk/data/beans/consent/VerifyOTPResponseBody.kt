/*
 * Models the JSON reply to an OTP verification call as a BaseResponseVO subtype, with a success
 * flag and a list of errors.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.Error
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Both fields are nullable and stay null when the reply leaves out their keys.
 */
data class VerifyOTPResponseBody(
    @SerializedName("success")
    @Expose
    var success: Boolean? = null,

    @SerializedName("errors")
    @Expose
    var errors: List<Error>? = null
): BaseResponseVO()

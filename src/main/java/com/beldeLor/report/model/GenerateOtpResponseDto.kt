/*
 * Gson target for an OTP generation response. Every field is private and has no accessor in this
 * class, so code outside it cannot read the parsed values.
 */
package com.beldeLor.report.model

import com.google.gson.annotations.SerializedName

class GenerateOtpResponseDto(

    @SerializedName("code")
    private val code: String? = null,

    @SerializedName("verificationToken")
    private val verificationToken: String? = null,

    @SerializedName("messageText")
    private val messageText: String? = null,

    @SerializedName("errorCode")
    private val errorCode: String? = null,
)

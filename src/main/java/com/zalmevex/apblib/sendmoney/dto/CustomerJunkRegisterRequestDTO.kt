package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

/**
 * data class for Junk Registration request
 */
data class CustomerJunkRegisterRequestDTO(
    @SerializedName("otp")
    val otp:String, //OTP text
    @SerializedName("partnerId")
    val partnerId:String = "APB", // Static Param like APB
    @SerializedName("feSessionId")
    val feSessionId : String
)

/*
 * Request body of four non-null strings extending GenericRequestDTO; the generated equals,
 * hashCode and toString use only these four.
 */
package com.zalmevex.apblib.dto

import com.google.gson.annotations.SerializedName

data class DeviceValidationRequestDTO(@SerializedName("verificationToken") val verificationToken: String,@SerializedName("customerId") val customerId: String,@SerializedName("otpCode")
val otpCode: String,@SerializedName("languageId")val languageId: String): GenericRequestDTO()

/*
 * Payload of a biometric reply, read by Gson from four keys named like its fields.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

/**
 * The types are non-null, yet Gson can still leave a field null when its key is missing.
 */
data class BioData(
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String,
    @SerializedName("responseCode")
    val responseCode: String,
    @SerializedName("uidToken")
    val uidToken: String
)

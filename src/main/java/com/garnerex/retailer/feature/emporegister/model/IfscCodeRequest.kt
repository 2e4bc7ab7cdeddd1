/*
 * Request body with five required session and channel fields plus optional lookup filters, each
 * mapped to its JSON key by Gson's @SerializedName.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName

/**
 * The last four properties are nullable, so one request shape can carry any subset of them.
 */
data class IfscCodeRequest(
    @SerializedName("ver") val ver:String,
    @SerializedName("feSessionId") val feSessionId:String,
    @SerializedName("channel") val channel:String,
    @SerializedName("languageId") val languageId:String,
    @SerializedName("contentId") val contentId:String,

    @SerializedName("action")val action:String?,
    @SerializedName("bankName")val bankName:String?,
    @SerializedName("stateName")val stateName:String?,
    @SerializedName("city")val city:String?
)

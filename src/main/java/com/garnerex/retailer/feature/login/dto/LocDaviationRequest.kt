/*
 * Gson payload of five non-null strings. @SerializedName fixes the JSON keys, so reqIp serializes
 * as requestIp.
 */
package com.garnerex.retailer.feature.login.dto

import com.google.gson.annotations.SerializedName

data class LocDaviationRequest(
    @SerializedName("circle")
    var circle: String,
    @SerializedName("pincode")
    var pincode: String,

    @SerializedName("actorType")
    val actorType: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("requestIp")
    var reqIp: String
)

/*
 * Gson maps one JSON error entry onto field, description and code, each matched by its
 * SerializedName key.
 */
package com.garnerex.retailer.feature.accountwhitelisting.dto

import com.google.gson.annotations.SerializedName

data class Errors(
    @SerializedName("field") val field: String,
    @SerializedName("description") val description: String,
    @SerializedName("code") val code: String
)

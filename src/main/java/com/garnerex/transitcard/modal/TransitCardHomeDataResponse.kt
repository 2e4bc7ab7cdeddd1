/*
 * Top-level home screen response that Gson maps from the "meta" and "data" keys.
 */
package com.garnerex.transitcard.modal

import com.google.gson.annotations.SerializedName

data class TransitCardHomeDataResponse(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("data")
    val data: Data
)

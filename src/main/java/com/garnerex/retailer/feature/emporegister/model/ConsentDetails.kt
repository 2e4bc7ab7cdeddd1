/*
 * Pairs a consent's description text with whether that consent was given, mapped by Gson.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName

data class ConsentDetails(
    @SerializedName("description")
    val description: String,
    @SerializedName("consent")
    val consent: Boolean
)

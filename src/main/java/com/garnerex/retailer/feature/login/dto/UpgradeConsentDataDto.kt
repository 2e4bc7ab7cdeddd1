/*
 * Holds one consent popup record for Gson, whose JSON keys come from the annotations rather than
 * the property names; skippedCount is carried as a String.
 */
package com.garnerex.retailer.feature.login.dto

import com.google.gson.annotations.SerializedName

data class UpgradeConsentDataDto (
    @SerializedName("popupId") val popupId : String,
    @SerializedName("isConsentGiven") val isConsent : Boolean,
    @SerializedName("skippedCount") val skipCount : String,
    @SerializedName("popupName") val popUpName : String,
    @SerializedName("popupType") val popupType : String,
    @SerializedName("popupDescription") val description : String,
    @SerializedName("createdDate") val crDate : String
)

/*
 * Consent update body for Gson and Parcelize. retailerNumber and circleId serialize as
 * retailer_phone and circle_id, so renaming these properties leaves the JSON unchanged.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateConsentStatusRequest(
    @SerializedName("promotionConsent")
    var promotionConsent: String?,
    @SerializedName("retailer_phone")
    var retailerNumber: String?,
    @SerializedName("actionData")
    var actionData: String?,
    @SerializedName("circle_id")
    var circleId: String?
):Parcelable

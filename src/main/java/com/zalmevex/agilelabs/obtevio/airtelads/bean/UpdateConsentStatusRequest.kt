/*
 * Request body for updating consent status: a required list of consent strings plus optional
 * retailer phone, action data and circle id.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.bean

import com.google.gson.annotations.SerializedName

data class UpdateConsentStatusRequest(
    @SerializedName("promotionConsents")
    var consentObject: ArrayList<String>,
    @SerializedName("retailer_phone")
    var retailerNumber: String? = null,
    @SerializedName("actionData")
    var actionData: String? = null,
    @SerializedName("circle_id")
    var circleId: String? = null
)

/*
 * Builds a catalogue detail request whose fields map to JSON keys; unlike the other beans here, it
 * does not extend BaseResponseVO.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * retailer_msisdn keeps a snake_case key while the other keys are camelCase; serviceIds maps to a
 * JSON array of strings.
 */
data class DSCatalogueDetailRequest(

    @SerializedName("circleId")
    @Expose
    var circleId: String? = null,
    @SerializedName("retailer_msisdn")
    @Expose
    var retailer_msisdn: String? = null,
    @SerializedName("msisdn")
    @Expose
    var msisdn: String? = null,
    @SerializedName("serviceIds")
    @Expose
    var serviceIds: List<String>? = null,

    @SerializedName("skuGroupId")
    @Expose
    var skuGroupId: String? = null
)

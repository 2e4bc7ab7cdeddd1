package com.garnerex.retailer.feature.outletsummary.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson builds the request body from these fields under their SerializedName keys; by default, Gson
 * leaves out fields that are null.
 */
class OutletSummaryRequestDto {

    @SerializedName("feSessionId")
    var feSessionId: String? = null

    @SerializedName("outletNumber")
    var outletNumber: String? = null

    @SerializedName("outletTypeList")
    var outletTypeList: Array<String>? = null

    @SerializedName("kpiUpdateFlag")
    var kpiUpdateFlag: String? = null

}

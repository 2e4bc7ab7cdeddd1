/*
 * Request body for a sales amount query, keyed by the SerializedName names. The fields are mutable
 * and default to null, so a caller sets only what it needs. filters is typed Any and accepts any
 * object. merchantId is private and read-only, so it can only be set through the constructor.
 */
package com.beldeLor.report.model

import com.google.gson.annotations.SerializedName

class SalesAmountRequestDto(

    @SerializedName("filters")
    var filters: Any? = null,

    @SerializedName("custType")
    var custType: String? = null,

    @SerializedName("mobNumber")
    var mobNumber: String? = null,

    @SerializedName("aggregationType")
    var aggregationType: String? = null,

    @SerializedName("fromDate")
    var fromDate: String? = null,

    @SerializedName("toDate")
    var toDate: String? = null,

    @SerializedName("page")
    var page: Int? = null,

    @SerializedName("noOfRecords")
    var noOfRecords: Int? = null,

    @SerializedName("merchantId")
    private val merchantId: String? = null,
)

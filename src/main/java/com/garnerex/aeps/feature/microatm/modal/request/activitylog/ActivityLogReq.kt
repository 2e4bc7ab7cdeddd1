/*
 * Gson writes each field under a JSON key identical to its property name, forming the activity log
 * request body.
 */
package com.garnerex.aeps.feature.microatm.modal.request.activitylog

import com.google.gson.annotations.SerializedName

/**
 * Only searchString has a default, so the caller must supply every other field.
 */
data class ActivityLogReq(

    @SerializedName("requestId")
    val requestId: String,

    @SerializedName("fromDate")
    val fromDate: String,

    @SerializedName("toDate")
    val toDate: String,

    @SerializedName("tranType")
    val tranType: String,

    @SerializedName("searchString")
    val searchString: String = "",

    @SerializedName("tranState")
    val tranState: Int,

    @SerializedName("page")
    val page: Int,

    @SerializedName("limit")
    val limit: Int,
)

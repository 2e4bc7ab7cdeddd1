/*
 * One Gson-mapped request entry whose fields all default to null; requestId and fileName are what
 * the download closure passes on.
 */
package com.garnerex.retailer.feature.soa.model

import com.google.gson.annotations.SerializedName

data class Request(
    @SerializedName("startDate")
    var startDate: Long? = null,
    @SerializedName("endDate")
    var endDate: Long? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("requestId")
    var requestId: String? = null,
    @SerializedName("fileName")
    var fileName: String? = null
)

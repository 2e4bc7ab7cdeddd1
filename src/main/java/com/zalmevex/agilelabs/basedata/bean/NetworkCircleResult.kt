/*
 * Gson-mapped reply carrying an optional block message, an outside-working-area flag and
 * NetworkCircle entries, each null when absent from the JSON.
 */
package com.zalmevex.agilelabs.basedata.bean

import com.google.gson.annotations.SerializedName

data class NetworkCircleResult(
    @SerializedName("blockMessage")
    val blockMessage: String? = null,
    @SerializedName("isOutsideWorkingArea")
    val isOutsideWorkingArea: Boolean? = null,
    @SerializedName("networkCircle")
    val networkCircle: List<NetworkCircle>? = null
)

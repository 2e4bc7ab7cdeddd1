/*
 * Gson-mapped status where code stays mutable after construction and message is read-only.
 */
package com.zalmevex.agilelabs.basedata.bean

import com.google.gson.annotations.SerializedName

data class StatusV2(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("message")
    val message: String? = null,
)

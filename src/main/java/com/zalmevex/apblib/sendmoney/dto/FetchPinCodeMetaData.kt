/*
 * Holds nullable code, description and status values that Gson maps from matching JSON keys.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class FetchPinCodeMetaData(
    @SerializedName("code")
    var code:String?,
    @SerializedName("description")
    var description:String?,
    @SerializedName("status")
    var status:Int?
)

/*
 * Holds a code and a message that Gson maps from the JSON keys "code" and "message".
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.reverificationLogs

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?
)

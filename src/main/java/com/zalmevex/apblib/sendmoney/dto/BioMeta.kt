/*
 * Gson maps the JSON keys code, description and status onto this immutable status holder.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class BioMeta(
        @SerializedName("code") val code: String,
        @SerializedName("description") val description: String,
        @SerializedName("status") val status: Int
)

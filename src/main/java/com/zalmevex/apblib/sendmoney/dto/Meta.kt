/*
 * Status block of code, description and numeric status; all three are nullable.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("code") val code: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("status") val status: Int?
)

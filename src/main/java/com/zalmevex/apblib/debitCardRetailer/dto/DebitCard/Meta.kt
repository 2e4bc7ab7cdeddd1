/*
 * Status block of the reply; messageText and data may be null, and Gson decodes data, typed Any,
 * into maps, lists, numbers or strings.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.DebitCard

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("code")
    val code: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("messageText")
    val messageText: String?,
    @SerializedName("data")
    val data: Any?
)

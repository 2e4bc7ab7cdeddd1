/*
 * Gson target for a biometric reply, mapping the "meta" and "data" keys onto nullable fields.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class BioAuthResponse(
    @SerializedName("meta")
    val meta: BioMeta?,
    @SerializedName("data")
    val data: BioData?
)

/*
 * Offer lookup request body made of three required strings, each sent under a JSON key equal to
 * its name.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer

import com.google.gson.annotations.SerializedName

data class ROfferRequest(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("rtn")
    val rtn: String,
    @SerializedName("stateCode")
    val stateCode: String
)

/*
 * Carries the request number and request ID that Gson reads from an HD upgrade response.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.hdupgrade

import com.google.gson.annotations.SerializedName

data class HDUpgradeResponse(

    @SerializedName("requestNumber")
    val requestNumber: String,

    @SerializedName("requestId")
    val requestId: String
)

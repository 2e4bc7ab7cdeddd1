/*
 * Label and value pair that Gson fills for one displayed offer detail, where either part may be
 * absent.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer

import com.google.gson.annotations.SerializedName

data class DisplayData(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("value")
    val value: String? = null
)

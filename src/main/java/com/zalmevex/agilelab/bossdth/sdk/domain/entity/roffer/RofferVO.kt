/*
 * One offer as Gson reads it, with every field optional.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin adds a no-argument constructor that Gson can call,
 * and keys missing from the JSON stay null.
 */
data class RofferVO(
    @SerializedName("commission")
    val commission: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("roffer")
    val roffer: String? = null,
    @SerializedName("wapText")
    val wapText: HashMap<String, String>? = null,
    @SerializedName("displayWapText")
    val displayWapText: HashMap<String, DisplayData>? = null
)

/*
 * One server menu entry, filled by Gson through the listed SerializedName keys. ClientMenuVO
 * groups these into retailer and customer lists.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

data class MenuItemFromServerVO(
    @SerializedName(value = "propertyName")
    val propertyName: String,
    @SerializedName(value = "featureName")
    val featureName: String,
    @SerializedName(value = "icName")
    val icName: String,
    @SerializedName(value = "metaData")
    val metaData: HashMap<String, String>? = null
) : Serializable

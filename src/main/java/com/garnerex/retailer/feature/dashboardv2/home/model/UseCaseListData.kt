/*
 * Gson model of one use case inside a section, holding its id, name, an optional subtitle,
 * ranking, product code, icon link and access value.
 */
package com.garnerex.retailer.feature.dashboardv2.home.model

import com.google.gson.annotations.SerializedName

data class UseCaseListData (
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("subTitle")
    val subTitle: String?,

    @SerializedName("ranking")
    val ranking: Int,

    @SerializedName("productCode")
    val productCode: String,

    @SerializedName("iconLink")
    val iconLink: String,

    @SerializedName("access")
    val access: String,

    @SerializedName("flourishEnable")
    val flourishEnable: Boolean = false,

    @SerializedName("tagText")
    val tagText: String? = null
)

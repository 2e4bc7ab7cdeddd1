/*
 * Gson model of one home section, holding its id, name, ranking, a placeholder, two custom string
 * fields and a replaceable list of use cases.
 */
package com.garnerex.retailer.feature.dashboardv2.home.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SectionData (
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("ranking")
    val ranking: Int,

    @SerializedName("placeholder")
    val placeholder: String,

    @SerializedName("customFields1")
    val customFields1: String,

    @SerializedName("customFields2")
    val customFields2: String,

    @SerializedName("usecaseList")
    var usecaseList: ArrayList<UseCaseListData>
)

/*
 * Gson model of the home reply, made of a meta block plus a data object that holds the section
 * list.
 */
package com.garnerex.retailer.feature.dashboardv2.home.model

import com.zalmevex.apblib.dto.MetaResponseDTO
import com.google.gson.annotations.SerializedName

data class NewHomeDto (
    @SerializedName("meta")
    var meta : MetaResponseDTO,

    @SerializedName("data")
    var data : SectionList
)

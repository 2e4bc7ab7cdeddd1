/*
 * Wrapper for the JSON data object, whose sectionList key holds the home sections.
 */
package com.garnerex.retailer.feature.dashboardv2.home.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SectionList (
    @SerializedName("sectionList")
    val sectionList: ArrayList<SectionData>
)

/*
 * Gson target for the segment endpoint body, built on the shared CommonResponseDTO type.
 */
package com.garnerex.retailer.feature.home.task.segment

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class HomeSegmentResponseDTO : CommonResponseDTO<HomeSegmentResponseDTO>() {

    /**
     * Most lists hold plain strings; only customPopUpList holds structured
     * HomeSegmentCustomPopUpList objects.
     */
    @SerializedName("popUpList")
    var popUpList: ArrayList<String> ? = null

    @SerializedName("quickIconList")
    var quickIconList: ArrayList<String> ? = null

    @SerializedName("bottomBarList")
    var bottomBarList: ArrayList<String> ? = null

    @SerializedName("hamburgerList")
    var hamburgerList: ArrayList<String> ? = null

    @SerializedName("bannerList")
    var bannerList: ArrayList<String> ? = null

    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("customPopUpList")
    var customPopUpList: ArrayList<HomeSegmentCustomPopUpList>? = null

}

/*
 * Gson reads the JSON notifications array into bannerList, which is null when that key is missing.
 */
package com.garnerex.retailer.feature.home.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class HomeBannerDTO : CommonResponseDTO<HomeBannerDTO>() {
    @SerializedName(value = "notifications")
    var bannerList : List<CommonData>? = null
}

/*
 * Holds the image references for a catalogue entry, namely banner, icon, logo and thumbnail, plus
 * a list of Banner entries, all filled from JSON.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * bannerList is read from a JSON array and stays null when the key is absent.
 */
data class ImageDetails(
        @SerializedName("bannerImage")
        @Expose
        var bannerImage: String? = null,
        @SerializedName("iconImage")
        @Expose
        var iconImage: String? = null,
        @SerializedName("logoImage")
        @Expose
        var logoImage: String? = null,
        @SerializedName("thumbnailImage")
        @Expose
        var thumbnailImage: String? = null,
        @SerializedName("bannerList")
        @Expose
        var bannerList: List<Banner>? = null
) : BaseResponseVO()

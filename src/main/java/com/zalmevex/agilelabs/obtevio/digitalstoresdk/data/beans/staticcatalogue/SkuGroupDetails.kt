/*
 * Identifies a SKU group and whether it is flagged as hero, both mapped from JSON by Gson.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * An absent "hero" key stays null, not false.
 */
data class SkuGroupDetails(

        @Expose
        @SerializedName("skuGroupId")
        var skuGroupId: String? = null,
        @Expose
        @SerializedName("hero")
        var hero: Boolean? = null
):BaseResponseVO()

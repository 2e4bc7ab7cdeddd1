/*
 * Maps a SKU group's metadata from JSON with Gson, keeping the commission figures and the subtitle
 * as raw strings that are not parsed here.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Each property defaults to null, so any key absent from the payload stays null and readers must
 * check it first.
 */
data class Meta(

        @Expose
        @SerializedName("skuGroupId")
        var skuGroupId: String ?= null,
        @Expose
        @SerializedName("commission")
        var commission: String ?= null,
        @Expose
        @SerializedName("commissionType")
        var commissionType: String ? = null,
        @Expose
        @SerializedName("commissionLabel")
        var commissionLabel: String ?= null,
        @Expose
        @SerializedName("subtitle")
        var subtitle: String ?= null
):BaseResponseVO()

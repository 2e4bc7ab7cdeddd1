/*
 * Pairs a Meta block with a list of catalogues, read by Gson from the "meta" and "catalogues"
 * keys.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Either field stays null when its key is absent.
 */
data class ServiceDetail(

        @Expose
        @SerializedName("meta")
        var meta : Meta? = null,
        @Expose
        @SerializedName("catalogues")
        var catalogues: List<Catalogue>? = null):BaseResponseVO()

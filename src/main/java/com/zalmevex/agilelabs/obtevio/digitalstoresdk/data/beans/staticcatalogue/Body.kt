/*
 * Gson model that pairs a channel string with a list of ServiceDetail entries.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * A null serviceDetails means the key was missing from the JSON, while an empty list means the key
 * was present with no entries.
 */
data class Body(

        @field:Expose
        @field:SerializedName("channel")
        var channel: String? = null,

        @field:Expose
        @field:SerializedName("serviceDetails")
        var serviceDetails: List<ServiceDetail>? = null
) : BaseResponseVO()

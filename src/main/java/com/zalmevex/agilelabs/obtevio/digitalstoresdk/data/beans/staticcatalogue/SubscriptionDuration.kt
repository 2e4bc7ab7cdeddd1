/*
 * Gives a subscription length as a unit and a value, both kept as strings by Gson.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * The value is not parsed to a number here.
 */
data class SubscriptionDuration(

        @Expose
        @SerializedName("unit")
        var unit: String? = null,
        @Expose
        @SerializedName("value")
        var value: String? = null
):BaseResponseVO()

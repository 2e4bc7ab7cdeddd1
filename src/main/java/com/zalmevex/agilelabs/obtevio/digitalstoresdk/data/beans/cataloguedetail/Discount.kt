/*
 * Holds one discount as a type string and a numeric value.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Both fields stay null when their JSON keys are absent.
 */
data class Discount(
        @field:SerializedName("type")
        @field:Expose
        var type: String? = null,
        @field:SerializedName("value")
        @field:Expose
        var value: Double? = null

):BaseResponseVO()

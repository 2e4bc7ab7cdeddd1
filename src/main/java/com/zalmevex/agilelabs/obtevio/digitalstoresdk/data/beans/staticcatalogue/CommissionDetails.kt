/*
 * Gson model of a commission as a numeric value plus a commissionType string. Because value is
 * Double?, a missing key reads as null rather than 0.0.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class CommissionDetails(

        @field:Expose
        @field:SerializedName("value")
        var value: Double? = null,

        @field:Expose
        @field:SerializedName("commissionType")
        var commissionType: String? = null
) : BaseResponseVO()

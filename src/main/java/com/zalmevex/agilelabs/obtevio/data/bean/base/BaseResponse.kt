/*
 * Generic response envelope: Gson puts the payload into body as T and the outcome into status,
 * leaving either null when absent.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.base

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 8)
data class BaseResponse<T>(

    @SerializedName("body")
    var body: T? = null,

    @SerializedName("status")
    var status: Status? = null
)

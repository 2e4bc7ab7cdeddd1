package com.zalmevex.reverification.model.revstaticdata

import com.google.gson.annotations.SerializedName
import com.zalmevex.reverification.model.Status

/**
 * Reply of the DKYC static data call: the status and the lists of the forms.
 */
data class StaticDataResponseBean(
    @SerializedName("status")
    val status: Status?,
    @SerializedName("result")
    val result: Result
)

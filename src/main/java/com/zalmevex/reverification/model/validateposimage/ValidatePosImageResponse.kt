package com.zalmevex.reverification.model.validateposimage

import com.google.gson.annotations.SerializedName
import com.zalmevex.reverification.model.Status

/**
 * Reply of the POS image validation: the status and the face-check result.
 */
data class ValidatePosImageResponse(
    @SerializedName("status")
    val status: Status?,
    @SerializedName("result")
    val result: Result?
)

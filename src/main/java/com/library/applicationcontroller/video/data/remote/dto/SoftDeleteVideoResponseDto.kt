/*
 * Wraps the soft-delete result under the JSON key "result"; null when absent.
 */
package com.library.applicationcontroller.video.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SoftDeleteVideoResponseDto(
    @SerializedName("result") val result: SoftDeleteResultDto? = null
)

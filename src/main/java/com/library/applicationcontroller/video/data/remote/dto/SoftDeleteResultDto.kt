/*
 * Holds the soft-delete outcome parsed by Gson; each field stays null when its JSON key is
 * missing.
 */
package com.library.applicationcontroller.video.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SoftDeleteResultDto(
    @SerializedName("interactionId") val interactionId: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("imageType") val imageType: String? = null
)

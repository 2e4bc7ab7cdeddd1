/*
 * Soft-delete request payload; interactionId and imageType are both required, non-null strings.
 */
package com.library.applicationcontroller.video.data.remote.dto

data class SoftDeleteVideoRequestDto(
    val interactionId: String,
    val imageType: String
)

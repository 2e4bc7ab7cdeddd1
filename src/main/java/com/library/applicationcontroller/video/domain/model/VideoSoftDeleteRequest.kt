/*
 * Identifies the video, by interaction and image type, to soft delete.
 */
package com.library.applicationcontroller.video.domain.model

data class VideoSoftDeleteRequest(
    val interactionId: String,
    val imageType: String
)

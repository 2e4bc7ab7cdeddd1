/*
 * Result of a soft delete; only success is always present.
 */
package com.library.applicationcontroller.video.domain.model

data class VideoSoftDeleteResult(
    val success: Boolean,
    val message: String? = null,
    val interactionId: String? = null,
    val imageType: String? = null
)

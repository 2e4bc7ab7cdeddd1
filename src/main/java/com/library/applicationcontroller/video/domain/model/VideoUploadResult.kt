package com.library.applicationcontroller.video.domain.model

/**
 * Domain model for video upload result.
 */
data class VideoUploadResult(
    val isUploaded: Boolean,
    val message: String? = null
)

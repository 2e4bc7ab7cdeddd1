package com.library.applicationcontroller.video.domain.model

import java.io.File

/**
 * Domain model for video upload request.
 */
data class VideoUploadRequest(
    val videoFile: File,
    val interactionId: String,
    val latitude: String?,
    val longitude: String?,
    val lob: String? = null,
    val videoType: String? = null,
    val source: String? = null,
    val documentType: String? = "",
    val journey: String? = null,
    val retry: String? = "false"
)

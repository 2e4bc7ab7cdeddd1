/*
 * Upload response combining status and result parts, either of which may be null.
 */
package com.library.applicationcontroller.video.data.remote.dto

data class VideoUploadResponseDto(
    val status: VideoUploadStatusDto?,
    val result: VideoUploadResultDto?
)

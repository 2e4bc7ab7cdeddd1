/*
 * Status part of an upload response: a code and message, both nullable strings.
 */
package com.library.applicationcontroller.video.data.remote.dto

data class VideoUploadStatusDto(
    val code: String?,
    val message: String?
)

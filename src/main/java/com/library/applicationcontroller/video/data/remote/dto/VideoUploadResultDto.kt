/*
 * Upload result with one nullable flag, giving three states: true, false or absent.
 */
package com.library.applicationcontroller.video.data.remote.dto

data class VideoUploadResultDto(
    val is_UPLOADED: Boolean?
)

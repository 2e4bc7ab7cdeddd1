package com.library.applicationcontroller.video.domain.repository

import com.library.applicationcontroller.video.domain.model.VideoSoftDeleteRequest
import com.library.applicationcontroller.video.domain.model.VideoSoftDeleteResult
import com.library.applicationcontroller.video.domain.model.VideoUploadRequest
import com.library.applicationcontroller.video.domain.model.VideoUploadResult

/**
 * Repository interface for video operations.
 * Defines the contract for data layer implementations.
 */
interface VideoRepository {

    /**
     * Uploads a video file.
     *
     * @param request The video upload request containing all required parameters
     * @param token Authentication token
     * @return Result containing upload result or error
     */
    suspend fun uploadVideo(
        request: VideoUploadRequest,
        token: String
    ): Result<VideoUploadResult>

    /**
     * Soft deletes a video.
     *
     * @param request The soft delete request
     * @param token Authentication token
     * @return Result containing deletion result or error
     */
    suspend fun softDeleteVideo(
        request: VideoSoftDeleteRequest,
        token: String
    ): Result<VideoSoftDeleteResult>
}

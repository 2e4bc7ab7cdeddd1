package com.library.applicationcontroller.video.domain.usecase

import com.library.applicationcontroller.video.domain.model.VideoUploadRequest
import com.library.applicationcontroller.video.domain.model.VideoUploadResult
import com.library.applicationcontroller.video.domain.repository.VideoRepository

/**
 * Use case for uploading video.
 */
class UploadVideoUseCase(private val repository: VideoRepository) {

    /**
     * Uploads a video file after validating the token and that the file exists.
     *
     * @param request The video upload request containing all required parameters
     * @param token Authentication token
     * @return Result containing upload result
     */
    suspend fun upload(request: VideoUploadRequest, token: String): Result<VideoUploadResult> {
        // An empty token short-circuits before any file access.
        if (token.isEmpty()) {
            return Result.failure(IllegalArgumentException("Access token is required"))
        }
        // The existence check happens once before delegating; a file deleted afterward is not
        // caught here and surfaces from the repository instead.
        if (!request.videoFile.exists()) {
            return Result.failure(IllegalArgumentException("Video file does not exist"))
        }
        // Repository errors are returned unchanged, in the same Result shape as validation
        // failures.
        return repository.uploadVideo(request, token)
    }
}

package com.library.applicationcontroller.video.domain.usecase

import com.library.applicationcontroller.video.domain.model.VideoSoftDeleteRequest
import com.library.applicationcontroller.video.domain.model.VideoSoftDeleteResult
import com.library.applicationcontroller.video.domain.repository.VideoRepository

/**
 * Use case for soft deleting a video.
 */
class SoftDeleteVideoUseCase(private val repository: VideoRepository) {

    /**
     * Soft deletes a video after validating the token and interaction ID.
     *
     * @param request The soft delete request
     * @param token Authentication token
     * @return Result containing deletion result
     */
    suspend fun softDelete(request: VideoSoftDeleteRequest, token: String): Result<VideoSoftDeleteResult> {
        // Checks run in order and the first failure is returned, so an empty token is reported
        // even when the interaction ID is also empty.
        if (token.isEmpty()) {
            return Result.failure(IllegalArgumentException("Access token is required"))
        }
        // Only emptiness is rejected; a blank ID of spaces passes through to the repository.
        if (request.interactionId.isEmpty()) {
            return Result.failure(IllegalArgumentException("Interaction ID is required"))
        }
        // Validation failures come back as Result.failure rather than thrown, so the repository is
        // never called for them.
        return repository.softDeleteVideo(request, token)
    }
}

package com.library.applicationcontroller.video.data.mapper

import com.library.applicationcontroller.video.data.remote.dto.SoftDeleteVideoResponseDto
import com.library.applicationcontroller.video.data.remote.dto.VideoUploadResponseDto
import com.library.applicationcontroller.video.domain.model.VideoSoftDeleteResult
import com.library.applicationcontroller.video.domain.model.VideoUploadResult

/**
 * Mapper to convert data layer objects (DTOs) to domain layer models.
 */
internal object VideoMapper {

    /**
     * Maps a SoftDeleteVideoResponseDto to a VideoSoftDeleteResult domain model.
     */
    fun mapToVideoSoftDeleteResult(dto: SoftDeleteVideoResponseDto): VideoSoftDeleteResult {
        // Success means only that a result object was present; the remaining fields are copied
        // through and stay null when it is absent.
        return VideoSoftDeleteResult(
            success = dto.result != null,
            message = dto.result?.message,
            interactionId = dto.result?.interactionId,
            imageType = dto.result?.imageType
        )
    }

    /**
     * Maps a VideoUploadResponseDto to a VideoUploadResult domain model.
     */
    fun mapToVideoUploadResult(dto: VideoUploadResponseDto): VideoUploadResult {
        // Both conditions must hold: a status code of exactly the string "200" and is_UPLOADED
        // true. A null status, null result or null flag all yield failure.
        return VideoUploadResult(
            isUploaded = dto.status?.code == "200" && (dto.result?.is_UPLOADED == true),
            message = dto.status?.message
        )
    }
}

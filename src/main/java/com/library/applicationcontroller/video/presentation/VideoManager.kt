package com.library.applicationcontroller.video.presentation

import android.content.Context
import com.library.applicationcontroller.video.data.repository.VideoRepositoryImpl
import com.library.applicationcontroller.video.domain.model.VideoSoftDeleteRequest
import com.library.applicationcontroller.video.domain.model.VideoUploadRequest
import com.library.applicationcontroller.video.domain.usecase.SoftDeleteVideoUseCase
import com.library.applicationcontroller.video.domain.usecase.UploadVideoUseCase
import java.io.File

/**
 * Each instance builds its own repository, and both use cases share that one repository.
 */
class VideoManager(context: Context) {

    private val repository = VideoRepositoryImpl(context)
    private val uploadVideoUseCase = UploadVideoUseCase(repository)
    private val softDeleteVideoUseCase = SoftDeleteVideoUseCase(repository)

    /**
     * Every argument is nullable and goes to the use case unchecked. Named arguments map them into
     * VideoUploadRequest, so their order here need not match its fields.
     */
    suspend fun uploadVideo(
        file: File?,
        title: String?,
        description: String?,
        category: String?,
        language : String?,
        authorizationToken: String?,
        duration: String?,
        size: String?,
        format : String?,
        resolution : String?,
        thumnailurl : String?,
    ) = uploadVideoUseCase.upload(
        VideoUploadRequest(
            file = file,
            title = title,
            description = description,
            category = category,
            duration = duration,
            size = size,
            format = format,
            language = language,
            resolution = resolution,
            thumbnailurl = thumnailurl
        ),
        authorizationToken
    )

    suspend fun softDeleteVideo(
        videoId: String?,
        reason: String?,
        authorizationToken: String?
    ) = softDeleteVideoUseCase.softDelete(
        VideoSoftDeleteRequest(videoId, reason),
        authorizationToken
    )
}

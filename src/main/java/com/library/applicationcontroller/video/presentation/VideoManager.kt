/*
 * Gives callers two suspending video calls backed by one repository built from the given context.
 * uploadVideo packs its arguments into a VideoUploadRequest, and softDeleteVideo packs its
 * arguments into a VideoSoftDeleteRequest. Each hands its request and the authorization token to
 * its use case and returns what the use case returns.
 */
package com.library.applicationcontroller.video.presentation

import android.content.Context
import com.library.applicationcontroller.video.data.repository.VideoRepositoryImpl
import com.library.applicationcontroller.video.domain.model.VideoSoftDeleteRequest
import com.library.applicationcontroller.video.domain.model.VideoUploadRequest
import com.library.applicationcontroller.video.domain.usecase.SoftDeleteVideoUseCase
import com.library.applicationcontroller.video.domain.usecase.UploadVideoUseCase
import java.io.File

class VideoManager(context: Context) {

    /**
     * Both use cases share this one repository instance, created once per manager.
     */
    private val repository = VideoRepositoryImpl(context)
    private val uploadVideoUseCase = UploadVideoUseCase(repository)
    private val softDeleteVideoUseCase = SoftDeleteVideoUseCase(repository)

    /**
     * Nullable fields are passed on unchanged, the file is stored as videoFile, and the token
     * travels beside the request rather than inside it.
     */
    suspend fun uploadVideo(
        file: File,
        interactionId: String,
        latitude: String?,
        longitude: String?,
        lob: String?,
        videoType: String?,
        source: String?,
        documentType: String?,
        journey: String?,
        retry: String?,
        authorizationToken: String,
    ) = uploadVideoUseCase.upload(
        VideoUploadRequest(
            videoFile = file,
            interactionId = interactionId,
            latitude = latitude,
            longitude = longitude,
            lob = lob,
            videoType = videoType,
            source = source,
            documentType = documentType,
            journey = journey,
            retry = retry
        ),
        authorizationToken
    )

    suspend fun softDeleteVideo(
        videoId: String,
        reason: String,
        authorizationToken: String
    ) = softDeleteVideoUseCase.softDelete(
        VideoSoftDeleteRequest(videoId, reason),
        authorizationToken
    )
}

/*
 * Declares the suspending multipart Retrofit POST that uploads a video file with its metadata as
 * text form parts. It returns the raw Response, so HTTP error codes reach the caller instead of
 * being thrown.
 */
package com.library.applicationcontroller.video.data.remote.api

import com.library.applicationcontroller.video.data.remote.dto.VideoUploadResponseDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit API service for video upload operations.
 */
internal interface VideoUploadApiService {

    /**
     * The file part is annotated without a name because it carries its own form name. Retrofit
     * skips any nullable part passed as null, but lob must always be sent.
     */
    @Multipart
    @POST("media-service/api/video/upload-video/v1")
    suspend fun uploadVideo(
        // Headers
        @Header("x-access-token") accessToken: String,
        @Header("Accept") accept: String,

        // Multipart parts
        @Part videoValue: MultipartBody.Part,
        @Part("interactionId") interactionId: RequestBody?,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?,
        @Part("lob") lob: RequestBody,
        @Part("videoType") videoType: RequestBody?,
        @Part("source") source: RequestBody?,
        @Part("documentType") documentType: RequestBody?,
        @Part("journey") journey: RequestBody?,
        @Part("retry") retry: RequestBody?
    ): Response<VideoUploadResponseDto>
}

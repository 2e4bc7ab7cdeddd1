/*
 * Turns domain upload and soft-delete requests into the form each endpoint expects, and sends them
 * through two separate Retrofit clients, each with its own base URL from AppController. Each
 * client is built lazily on first use and then reused for the life of this instance, so the base
 * URL read at that moment stays fixed. Both calls suspend and hand back the raw Retrofit Response.
 */
package com.library.applicationcontroller.video.data.remote.datasource

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.library.applicationcontroller.AppController
import com.library.applicationcontroller.network.DecryptionInterceptor
import com.library.applicationcontroller.network.EncryptionInterceptor
import com.library.applicationcontroller.video.data.remote.api.SoftDeleteApiService
import com.library.applicationcontroller.video.data.remote.api.VideoUploadApiService
import com.library.applicationcontroller.video.data.remote.dto.SoftDeleteVideoRequestDto
import com.library.applicationcontroller.video.data.remote.dto.SoftDeleteVideoResponseDto
import com.library.applicationcontroller.video.data.remote.dto.VideoUploadResponseDto
import com.library.applicationcontroller.video.domain.model.VideoSoftDeleteRequest
import com.library.applicationcontroller.video.domain.model.VideoUploadRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The Context is used only to build the soft-delete interceptors.
 */
internal class VideoRemoteDataSource(
    private val context: Context
) {
    // Create separate Retrofit services for different URLs
    private val videoUploadService: VideoUploadApiService by lazy {
        // Built on first access, which is when AppController.getCircle() is read.
        createVideoUploadService()
    }

    private val softDeleteService: SoftDeleteApiService by lazy {
        createSoftDeleteService()
    }

    /**
     * Adds EncryptionInterceptor and then DecryptionInterceptor, and OkHttp runs application
     * interceptors in the order they were added.
     */
    private fun createSoftDeleteService(): SoftDeleteApiService {
        // Connect, read and write timeouts are each 60 seconds, and each limit applies per
        // operation rather than to the whole call.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(
                EncryptionInterceptor(
                    context,
                    AppController.getAppName(),
                    true
                )
            )
            .addInterceptor(
                DecryptionInterceptor(
                    context,
                    AppController.getAppName(),
                    true
                )
            )
            .build()

        // Lenient Gson accepts JSON that strict parsing would reject, such as unquoted names.
        val gson: Gson = GsonBuilder()
            .setLenient()
            .create()

        // Retrofit requires a base URL ending in a slash, and endpoint paths are resolved relative
        // to it.
        val retrofit = Retrofit.Builder()
            .baseUrl(AppController.getKycJourneyType() + "/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(SoftDeleteApiService::class.java)
    }

    /**
     * Uses the same timeouts and lenient Gson as the soft-delete client, but adds no interceptors
     * and takes its base URL from AppController.getCircle().
     */
    private fun createVideoUploadService(): VideoUploadApiService {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()

        val gson: Gson = GsonBuilder()
            .setLenient()
            .create()

        val retrofit = Retrofit.Builder()
            .baseUrl(AppController.getCircle() + "/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(VideoUploadApiService::class.java)
    }

    /**
     * The domain fields are copied into both the JSON body and the query string, matching the
     * endpoint's parameters.
     */
    suspend fun softDeleteVideo(
        request: VideoSoftDeleteRequest,
        accessToken: String
    ): Response<SoftDeleteVideoResponseDto> {
        val requestDto = SoftDeleteVideoRequestDto(
            interactionId = request.interactionId,
            imageType = request.imageType
        )

        return softDeleteService.softDeleteVideo(
            accessToken = accessToken,
            interactionId = request.interactionId,
            imageType = request.imageType,
            body = requestDto
        )
    }

    /**
     * Every file is labelled video/mp4 whatever its real format. asRequestBody reads the file when
     * the request is written, so the file must still exist at that point.
     */
    suspend fun uploadVideo(
        request: VideoUploadRequest,
        accessToken: String
    ): Response<VideoUploadResponseDto> {
        // Create RequestBody for video file
        val videoRequestBody = request.videoFile.asRequestBody("video/mp4".toMediaTypeOrNull())
        // The form field name is videoValue, and the uploaded filename is the file's own name.
        val videoPart = MultipartBody.Part.createFormData(
            "videoValue",
            request.videoFile.name,
            videoRequestBody
        )

        // Latitude, longitude and videoType are left out when null, while lob, source,
        // documentType, journey and retry are sent as empty text.
        return videoUploadService.uploadVideo(
            accessToken = accessToken,
            accept = "application/json, text/plain, */*",
            videoValue = videoPart,
            interactionId = request.interactionId.toRequestBody("text/plain".toMediaTypeOrNull()),
            latitude = request.latitude?.toRequestBody("text/plain".toMediaTypeOrNull()),
            longitude = request.longitude?.toRequestBody("text/plain".toMediaTypeOrNull()),
            lob = (request.lob ?: "").toRequestBody("text/plain".toMediaTypeOrNull()),
            videoType = request.videoType?.toRequestBody("text/plain".toMediaTypeOrNull()),
            source = (request.source ?: "").toRequestBody("text/plain".toMediaTypeOrNull()),
            documentType = (request.documentType ?: "").toRequestBody("text/plain".toMediaTypeOrNull()),
            journey = (request.journey ?: "").toRequestBody("text/plain".toMediaTypeOrNull()),
            retry = (request.retry ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
        )
    }
}

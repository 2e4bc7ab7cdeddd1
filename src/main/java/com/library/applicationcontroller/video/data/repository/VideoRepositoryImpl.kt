/*
 * Runs the soft-delete and upload calls of the remote data source on the IO dispatcher and turns
 * each HTTP response into a Kotlin Result. A successful response with a body is mapped by
 * VideoMapper into a domain result. A null body, a non-success status or any thrown exception
 * becomes a failure with a fixed message. Upload also checks the mapped isUploaded flag.
 */
package com.library.applicationcontroller.video.data.repository

import android.content.Context

import com.library.applicationcontroller.video.data.mapper.VideoMapper
import com.library.applicationcontroller.video.data.remote.datasource.VideoRemoteDataSource
import com.library.applicationcontroller.video.domain.model.VideoSoftDeleteRequest
import com.library.applicationcontroller.video.domain.model.VideoSoftDeleteResult
import com.library.applicationcontroller.video.domain.model.VideoUploadRequest
import com.library.applicationcontroller.video.domain.model.VideoUploadResult
import com.library.applicationcontroller.video.domain.repository.VideoRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoRepositoryImpl internal constructor(
    private val remoteDataSource: VideoRemoteDataSource
) : VideoRepository {

    /**
     * Builds the data source from a Context; the internal primary constructor lets code in the
     * same module pass its own data source instead.
     */
    constructor(context: Context) : this(VideoRemoteDataSource(context))

    override suspend fun softDeleteVideo(
        request: VideoSoftDeleteRequest,
        accessToken: String
    ): Result<VideoSoftDeleteResult> = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = remoteDataSource.softDeleteVideo(request, accessToken)
            // A non-success status is not inspected further, so every failing status code yields
            // the same message.
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val result = VideoMapper.mapToVideoSoftDeleteResult(body)
                    Result.success(result)
                } else {
                    Result.failure(Exception("Empty response body"))
                }
            } else {
                Result.failure(Exception("Network error: Unable to delete video."))
            }
        } catch (e: Exception) {
            // The caught exception is dropped and only the fixed message is kept, so the original
            // cause is lost to callers.
            Result.failure(Exception("Network error: Unable to delete video."))
        }
    }

    override suspend fun uploadVideo(
        request: VideoUploadRequest,
        accessToken: String
    ): Result<VideoUploadResult> = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = remoteDataSource.uploadVideo(request, accessToken)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val result = VideoMapper.mapToVideoUploadResult(body)
                    // A successful response with a body can still fail here when the server
                    // reports isUploaded false; a null message falls back to "Unknown error".
                    if (result.isUploaded) {
                        Result.success(result)
                    } else {
                        Result.failure(Exception("Upload failed: ${result.message ?: "Unknown error"}"))
                    }
                } else {
                    // Unlike softDeleteVideo, a null body on upload reports the network error
                    // message rather than an empty-body message.
                    Result.failure(Exception("Network error : Unable to upload video."))
                }
            } else {
                Result.failure(Exception("Network error : Unable to upload video."))
            }
        } catch (e: Exception) {
            Result.failure(Exception("Network error : Unable to upload video."))
        }
    }
}

/*
 * Declares one suspending Retrofit POST that soft-deletes an item by interaction id and image
 * type, returning the raw Response so callers see the HTTP status.
 */
package com.library.applicationcontroller.video.data.remote.api

import com.library.applicationcontroller.video.data.remote.dto.SoftDeleteVideoRequestDto
import com.library.applicationcontroller.video.data.remote.dto.SoftDeleteVideoResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

internal interface SoftDeleteApiService {

    /**
     * Both identifiers go out twice: once as query parameters and once inside the JSON body.
     */
    @POST("api/v2/image/softDelete/image")
    suspend fun softDeleteVideo(
        @Header("x-access-token") accessToken: String,
        @Query("interactionId") interactionId: String,
        @Query("imageType") imageType: String,
        @Body body: SoftDeleteVideoRequestDto
    ): Response<SoftDeleteVideoResponseDto>
}

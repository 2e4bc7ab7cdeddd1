/*
 * Defers a face validation call. Invoke gets a commons service built from the held headers and
 * sends the request to the POS and user image validation method, returning the raw Retrofit
 * response.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse
import com.zalmevex.reverification.network.service.CommonsAPIService

import java.util.HashMap

import retrofit2.Response

internal class ReverificationRepositoryValidatePosImageCheckPinCodeResultsClosure1x1(
    private val repository: ReverificationRepository,
    private val headers: HashMap<String, String>,
    private val request: FaceValidationRequest
) : suspend () -> Response<ValidatePosImageResponse> {
    override suspend fun invoke():Response<ValidatePosImageResponse>{
        // The !! makes invoke throw NullPointerException if no service is returned, so nothing is
        // sent.
        val service: CommonsAPIService = repository.networkClient.getCommonsServiceWithParams(headers)!!
        return service.validatePosAndUserImages(headers, request)

    }
}

/*
 * Defers a referee validation call. Invoke builds a commons service from the held headers and
 * sends the held request. It returns the Retrofit response as it is, so the caller must check its
 * status and body.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.network.service.CommonsAPIService
import com.library.applicationcontroller.model.ValidateRefreeRequest
import com.library.applicationcontroller.model.ValidateRefreeResponse

import java.util.HashMap

import retrofit2.Response

internal class ReverificationRepositoryValidateRefereeResponseResultsClosure1x1(
    private val repository: ReverificationRepository,
    private val headers: HashMap<String, String>,
    private val request: ValidateRefreeRequest
) : suspend () -> Response<ValidateRefreeResponse> {
    override suspend fun invoke():Response<ValidateRefreeResponse>{

        // This uses getCommonsService instead of getCommonsServiceWithParams, unlike the OTP and
        // image calls, and a null result throws NullPointerException.
        val service: CommonsAPIService = repository.networkClient.getCommonsService(headers)!!
        return service.validateReferee(headers, request)
    }
}

/*
 * Holds headers and an OTP request so the call can run later as a suspend function, and each
 * invoke builds a commons service and returns the raw Retrofit response.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.bean.OtpRequest
import com.zalmevex.reverification.data.bean.OtpResponse
import com.zalmevex.reverification.network.service.CommonsAPIService

import java.util.HashMap

import retrofit2.Response

internal class ReverificationRepositoryOtpCommonsOtpCommonsResponseResultsClosure1x1(
    private val repository: ReverificationRepository,
    private val headers: HashMap<String, String>,
    private val otpRequest: OtpRequest,
) : suspend () -> Response<OtpResponse> {
    override suspend fun invoke():Response<OtpResponse>{
        // A null service throws NullPointerException here, before any request is sent.
        val service: CommonsAPIService = repository.networkClient.getCommonsServiceWithParams(headers)!!
        return service.submitOtpOperations(headers, otpRequest)

    }
}

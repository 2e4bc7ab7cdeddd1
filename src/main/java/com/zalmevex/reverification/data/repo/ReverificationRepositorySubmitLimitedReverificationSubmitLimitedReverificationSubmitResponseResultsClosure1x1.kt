/*
 * Defers a reverification submission as a suspend function value. Invoke builds a reverification
 * service from the held headers and sends the held request. It returns the Retrofit response
 * unchanged, so the caller must check its status and body.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.bean.ReverificationSubmitRequest
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse
import com.zalmevex.reverification.network.service.ReverificationAPIService

import java.util.HashMap

import retrofit2.Response

internal class ReverificationRepositorySubmitLimitedReverificationSubmitLimitedReverificationSubmitResponseResultsClosure1x1(private val repository: ReverificationRepository, private val headers: HashMap<String, String>, private val reverificationSubmitRequest: ReverificationSubmitRequest) : suspend () -> Response<SubmitReverificationResponse> {
    override suspend fun invoke()  : Response<SubmitReverificationResponse> {
        // A null service from the network client throws NullPointerException here, and the request
        // is not sent.
        val service: ReverificationAPIService = repository.networkClient.getReverificationService(headers)!!
        // This has the same steps as the full-KYC submission, with the same service method and
        // request type.
        return service.submitReverification(headers, reverificationSubmitRequest)

    }
}

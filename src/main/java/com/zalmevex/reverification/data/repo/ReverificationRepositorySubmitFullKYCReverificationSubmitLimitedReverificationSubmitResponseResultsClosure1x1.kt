/*
 * Defers a reverification submission, holding the headers and request until invoke. Invoke asks
 * the repository's network client for a reverification service and returns the Retrofit response
 * without reading its body.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.bean.ReverificationSubmitRequest
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse
import com.zalmevex.reverification.network.service.ReverificationAPIService

import java.util.HashMap

import retrofit2.Response

internal class ReverificationRepositorySubmitFullKYCReverificationSubmitLimitedReverificationSubmitResponseResultsClosure1x1(private val repository: ReverificationRepository, private val headers: HashMap<String, String>, private val reverificationSubmitRequest: ReverificationSubmitRequest) : suspend () -> Response<SubmitReverificationResponse> {
    override suspend fun invoke():Response<SubmitReverificationResponse>{
        // The !! makes a null service fail with NullPointerException instead of returning a
        // response.
        val service: ReverificationAPIService = repository.networkClient.getReverificationService(headers)!!
        // The same headers map goes both to the service factory and to the endpoint call.
        return service.submitReverification(headers, reverificationSubmitRequest)

    }
}

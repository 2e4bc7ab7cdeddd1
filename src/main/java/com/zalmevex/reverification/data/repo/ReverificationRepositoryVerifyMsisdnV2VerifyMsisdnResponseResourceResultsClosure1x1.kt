/*
 * Defers an MSISDN verification call. Invoke gets a reverification service built from the held
 * headers and sends the held request. It returns the Retrofit response, whose body is a
 * BaseResponse envelope around VerifyMsisdnResponse.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.data.bean.VerifyMsisdnRequest
import com.zalmevex.reverification.data.bean.VerifyMsisdnResponse
import com.zalmevex.reverification.network.service.ReverificationAPIService

import java.util.HashMap

import retrofit2.Response

internal class ReverificationRepositoryVerifyMsisdnV2VerifyMsisdnResponseResourceResultsClosure1x1(
    private val repository: ReverificationRepository,
    private val headers: HashMap<String, String>,
    private val verifyMsisdnRequest: VerifyMsisdnRequest
) : suspend () -> Response<BaseResponse<VerifyMsisdnResponse>> {
    override suspend fun invoke():Response<BaseResponse<VerifyMsisdnResponse>>{
        // A null service throws NullPointerException here, before the request is sent.
        val service: ReverificationAPIService = repository.networkClient.getReverificationService(headers)!!
        // The BaseResponse envelope is not unwrapped here, so the caller must read the
        // VerifyMsisdnResponse out of it.
        return service.verifyReverificationMsisdn(headers, verifyMsisdnRequest)
    }
}

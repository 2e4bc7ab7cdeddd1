/*
 * Wraps the postpaid pin code details call as a suspend function object: it gets the Butterfly
 * service for the stored map, then sends that same map with the typed PinCodeRequest.
 */
package com.zalmevex.reverification.enduserverification.kycverification.repo

import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.pincode.PostPaidPinCodeResponse
import retrofit2.Response

internal class EndUserKYCRepoCheckPinCodeV2CheckPinPostpaidResultsClosure1x1(
    private val repo: EndUserKYCRepo,
    private val map: HashMap<String, String>,
    private val request: PinCodeRequest
) : suspend () -> Response<PostPaidPinCodeResponse> {
    override suspend operator fun invoke(): Response<PostPaidPinCodeResponse> {
        // A null service throws NullPointerException here, before any request is made.
        return repo.networkClient.getButterflyService(map)!!.getPostPaidPinCodeDetails(map, request)
    }
}

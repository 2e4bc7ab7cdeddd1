/*
 * Wraps the postpaid pin code details call as a suspend function object whose body is a raw
 * JSONObject rather than a model class.
 */
package com.zalmevex.reverification.enduserverification.kycverification.repo

import com.zalmevex.reverification.model.pincode.PostPaidPinCodeResponse
import org.json.JSONObject
import retrofit2.Response

internal class EndUserKYCRepoCheckPinPostpaidCheckPinPostpaidResultsClosure1x1(
    private val repo: EndUserKYCRepo,
    private val map: HashMap<String, String>,
    private val request: JSONObject
) : suspend () -> Response<PostPaidPinCodeResponse> {
    override suspend operator fun invoke(): Response<PostPaidPinCodeResponse> {
        // A null Butterfly service throws NullPointerException here, before any request is sent.
        return repo.networkClient.getButterflyService(map)!!.getPostPaidPinCodeDetails(map, request)
    }
}

/*
 * Wraps a postpaid pin-code lookup as a suspending function with no arguments. It keeps the
 * repository, headers and pin request until invoke sends them to the Butterfly service.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.pincode.PostPaidPinCodeResponse
import retrofit2.Response

internal class ReverificationRepositoryCheckPinPostpaidCheckPinPostpaidResultsClosure1x1(
    private val repository: ReverificationRepository,
    private val headers: HashMap<String, String>,
    private val pincode: PinCodeRequest
) : suspend () -> Response<PostPaidPinCodeResponse> {
    /**
     * The !! throws NullPointerException if getButterflyService returns null, before any request
     * is sent.
     */
    override suspend fun invoke(): Response<PostPaidPinCodeResponse> =
        repository.networkClient.getButterflyService(headers)!!.getPostPaidPinCodeDetails(headers, pincode)
}

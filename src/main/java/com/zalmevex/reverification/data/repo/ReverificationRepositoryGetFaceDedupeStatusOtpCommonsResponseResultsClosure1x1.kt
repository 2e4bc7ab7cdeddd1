/*
 * Wraps a face-dedupe status check as a suspending function with no arguments. The captured
 * FaceDedupeRequest goes to the commons service's getNonAadhaarImageResult, and the result comes
 * back as a FaceValidationResponseWrapper.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.model.facevalidation.FaceDedupeRequest
import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper
import retrofit2.Response

internal class ReverificationRepositoryGetFaceDedupeStatusOtpCommonsResponseResultsClosure1x1(
    private val repository: ReverificationRepository,
    private val headers: HashMap<String, String>,
    private val faceDedupeRequest: FaceDedupeRequest
) : suspend () -> Response<FaceValidationResponseWrapper> {
    /**
     * The !! throws NullPointerException if getCommonsService returns null, and each invoke sends
     * a new request.
     */
    override suspend fun invoke(): Response<FaceValidationResponseWrapper> =
        repository.networkClient.getCommonsService(headers)!!.getNonAadhaarImageResult(headers, faceDedupeRequest)
}

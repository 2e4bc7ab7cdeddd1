/*
 * Wraps the face dedupe status call as a suspend function object: invoking it gets the commons
 * service with the stored map and sends the FaceDedupeRequest through getNonAadhaarImageResult.
 */
package com.zalmevex.reverification.enduserverification.kycverification.repo

import com.zalmevex.reverification.model.facevalidation.FaceDedupeRequest
import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper
import retrofit2.Response

internal class EndUserKYCRepoGetFaceDedupeStatusFaceDedupeCommonsResponseResultsClosure1x1(
    private val repo: EndUserKYCRepo,
    private val map: HashMap<String, String>,
    private val request: FaceDedupeRequest
) : suspend () -> Response<FaceValidationResponseWrapper> {
    override suspend operator fun invoke(): Response<FaceValidationResponseWrapper> {
        // Because the Retrofit Response is returned as is, non-success HTTP codes do not throw
        // here.
        return repo.networkClient.getCommonsService(map)!!.getNonAadhaarImageResult(map, request)
    }
}

/*
 * Holds the repository, header map and request; invoking it as a suspend function submits the
 * verification and returns the raw Retrofit response, leaving status checks to the caller.
 */
package com.zalmevex.reverification.enduserverification.kycverification.repo

import com.zalmevex.reverification.enduserverification.model.EndUserKYCSubmitResponse
import com.zalmevex.reverification.enduserverification.model.GenericCocpRequest
import retrofit2.Response

// Submits the end user verification through the COCP service.
internal class EndUserKYCRepoSubmitEndUserVerificationEndUserReverificationResponseResultsClosure1x1(
    private val repo: EndUserKYCRepo,
    private val map: HashMap<String, String>,
    private val request: GenericCocpRequest
) : suspend () -> Response<EndUserKYCSubmitResponse> {
    override suspend fun invoke(): Response<EndUserKYCSubmitResponse> {
        // A null COCP service from the client throws NullPointerException before any request is
        // sent.
        return repo.networkClient.getCocpService(map)!!.submitKyc(map, request)
    }
}

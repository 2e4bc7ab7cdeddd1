/*
 * Wraps the reconnect eligibility check as a suspend function object: invoking it gets the commons
 * service from the repository's network client and sends the CommonsRequest, returning the
 * Retrofit response without inspecting it.
 */
package com.zalmevex.reverification.enduserverification.kycverification.repo

import com.zalmevex.reverification.enduserverification.model.CheckEligibilityResponse
import com.zalmevex.reverification.enduserverification.model.CommonsRequest
import retrofit2.Response

internal class EndUserKYCRepoOperatorEligibilityCheckEligibilityResponseResultsClosure1x1(
    private val repo: EndUserKYCRepo,
    private val map: HashMap<String, String>,
    private val request: CommonsRequest
) : suspend () -> Response<CheckEligibilityResponse> {
    override suspend operator fun invoke(): Response<CheckEligibilityResponse> {
        return repo.networkClient
            .getCommonsService(map)!!
            .checkReconnectEligibility(map, request)
    }
}

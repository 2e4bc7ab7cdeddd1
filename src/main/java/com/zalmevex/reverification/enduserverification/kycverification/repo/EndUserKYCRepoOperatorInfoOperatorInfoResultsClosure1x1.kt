/*
 * Wraps the operator info fetch as a suspend function object: each invocation gets the Orion
 * service with the stored map and posts the CommonsRequest, so invoking it again repeats the
 * request.
 */
package com.zalmevex.reverification.enduserverification.kycverification.repo

import com.zalmevex.reverification.enduserverification.model.AadhaarOperatorResponseBean
import com.zalmevex.reverification.enduserverification.model.CommonsRequest
import retrofit2.Response

internal class EndUserKYCRepoOperatorInfoOperatorInfoResultsClosure1x1(
    private val repo: EndUserKYCRepo,
    private val map: HashMap<String, String>,
    private val request: CommonsRequest
) : suspend () -> Response<AadhaarOperatorResponseBean> {
    override suspend operator fun invoke(): Response<AadhaarOperatorResponseBean> {
        return repo.networkClient
            .getOrionService(map)!!
            .fetchOperatorInfo(map, request)
    }
}

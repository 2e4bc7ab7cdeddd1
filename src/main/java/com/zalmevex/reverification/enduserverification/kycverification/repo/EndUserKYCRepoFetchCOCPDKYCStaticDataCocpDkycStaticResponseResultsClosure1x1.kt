/*
 * Wraps the static data fetch as a suspend function object: invoking it gets the Cocp service for
 * the stored map and sends the given static request, returning the Retrofit response unchanged.
 */
package com.zalmevex.reverification.enduserverification.kycverification.repo

import com.zalmevex.reverification.enduserverification.model.CocpStaticDkycRequest
import com.zalmevex.reverification.enduserverification.model.kycverification.CocpDkycStaticResponse
import retrofit2.Response

internal class EndUserKYCRepoFetchCOCPDKYCStaticDataCocpDkycStaticResponseResultsClosure1x1(
    private val repo: EndUserKYCRepo,
    private val map: HashMap<String, String>,
    private val request: CocpStaticDkycRequest
) : suspend () -> Response<CocpDkycStaticResponse> {
    override suspend operator fun invoke(): Response<CocpDkycStaticResponse> {
        return repo.networkClient.getCocpService(map)!!.fetchStaticData(map, request)
    }
}

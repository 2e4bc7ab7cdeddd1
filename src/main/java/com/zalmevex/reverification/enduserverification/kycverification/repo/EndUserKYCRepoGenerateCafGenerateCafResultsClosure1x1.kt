/*
 * A suspend function object that, when invoked, gets the Cocp service, wraps the stored parameters
 * in a GenericCocpRequest and sends the result through generateCaf.
 */
package com.zalmevex.reverification.enduserverification.kycverification.repo

import com.zalmevex.reverification.enduserverification.model.GenerateCafRequest
import com.zalmevex.reverification.enduserverification.model.GenerateCafResponse
import com.zalmevex.reverification.enduserverification.model.GenericCocpRequest
import com.zalmevex.reverification.network.utils.buildRequestData
import retrofit2.Response

internal class EndUserKYCRepoGenerateCafGenerateCafResultsClosure1x1(
    private val repo: EndUserKYCRepo,
    private val map: HashMap<String, String>,
    private val params: GenerateCafRequest.RequestParams
) : suspend () -> Response<GenerateCafResponse> {
    override suspend operator fun invoke(): Response<GenerateCafResponse> {
        val service = repo.networkClient.getCocpService(map)!!
        // buildRequestData is called on every invocation, not at construction, and only after the
        // service lookup, so a null service throws before it runs.
        val request = GenericCocpRequest(buildRequestData(), params)
        return service.generateCaf(map, request)
    }
}

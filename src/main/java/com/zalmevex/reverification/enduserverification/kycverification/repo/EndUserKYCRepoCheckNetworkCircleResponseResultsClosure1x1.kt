/*
 * Wraps the network circle check as a suspend function object: invoking it gets the commons
 * service from the repository's network client for the stored map, then sends the request.
 */
package com.zalmevex.reverification.enduserverification.kycverification.repo

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.enduserverification.model.CheckNetworkCircleRequest
import com.zalmevex.reverification.enduserverification.model.CheckNetworkCircleResponse
import retrofit2.Response

internal class EndUserKYCRepoCheckNetworkCircleResponseResultsClosure1x1(
    private val repo: EndUserKYCRepo,
    private val map: HashMap<String, String>,
    private val request: CheckNetworkCircleRequest
) : suspend () -> Response<BaseResponse<CheckNetworkCircleResponse>> {
    override suspend operator fun invoke(): Response<BaseResponse<CheckNetworkCircleResponse>> {
        // The same map is used to obtain the service and is passed again to the call, and a null
        // service throws NullPointerException before any request goes out.
        val service = repo.networkClient.getCommonsService(map)!!
        return service.checkNetworkCircle(map, request)
    }
}

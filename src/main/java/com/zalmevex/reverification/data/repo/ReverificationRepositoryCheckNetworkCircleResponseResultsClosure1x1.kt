/*
 * Wraps one check-network-circle request as a suspending function with no arguments. The
 * repository, headers and request are captured at construction, so the request runs only when the
 * function is invoked, and it runs again on every invoke.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.enduserverification.model.CheckNetworkCircleRequest
import com.zalmevex.reverification.enduserverification.model.CheckNetworkCircleResponse
import retrofit2.Response

internal class ReverificationRepositoryCheckNetworkCircleResponseResultsClosure1x1(
    private val repository: ReverificationRepository,
    private val headers: HashMap<String,String>,
    private val request: CheckNetworkCircleRequest
) : suspend () -> Response<BaseResponse<CheckNetworkCircleResponse>> {
    /**
     * The same headers both pick the commons service and go out with the request; the !! throws
     * NullPointerException if getCommonsService returns null.
     */
    override suspend fun invoke():Response<BaseResponse<CheckNetworkCircleResponse>> =
        repository.networkClient.getCommonsService(headers)!!.checkNetworkCircle(headers, request)
}

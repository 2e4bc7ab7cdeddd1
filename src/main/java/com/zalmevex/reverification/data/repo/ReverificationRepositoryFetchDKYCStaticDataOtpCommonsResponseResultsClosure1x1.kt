/*
 * Wraps a static-data fetch as a suspending function with no arguments. Only headers are captured,
 * since fetchStaticData sends no request body.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.model.revstaticdata.StaticDataResponseBean
import retrofit2.Response

internal class ReverificationRepositoryFetchDKYCStaticDataOtpCommonsResponseResultsClosure1x1(
    private val repository: ReverificationRepository,
    private val headers: HashMap<String, String>
) : suspend () -> Response<StaticDataResponseBean> {
    /**
     * The call is made again on every invoke, and the response is not cached.
     */
    override suspend fun invoke(): Response<StaticDataResponseBean> =
        repository.networkClient.getOrionService(headers)!!.fetchStaticData(headers)
}

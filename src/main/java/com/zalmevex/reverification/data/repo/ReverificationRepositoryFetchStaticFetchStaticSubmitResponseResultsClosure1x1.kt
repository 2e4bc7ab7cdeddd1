/*
 * Wraps a reverification static-data request as a suspending function with no arguments. It
 * carries a JSONObject body, which is kept by reference until invoke sends it to
 * fetchReverificationStaticData.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.bean.StaticResult
import org.json.JSONObject
import retrofit2.Response

internal class ReverificationRepositoryFetchStaticFetchStaticSubmitResponseResultsClosure1x1(
    private val repository: ReverificationRepository,
    private val headers: HashMap<String, String>,
    private val jsonObject: JSONObject
) : suspend () -> Response<StaticResult> {
    /**
     * The same headers both pick the service and go out with the request.
     */
    override suspend fun invoke(): Response<StaticResult> =
        repository.networkClient.getReverificationService(headers)!!.fetchReverificationStaticData(headers, jsonObject)
}

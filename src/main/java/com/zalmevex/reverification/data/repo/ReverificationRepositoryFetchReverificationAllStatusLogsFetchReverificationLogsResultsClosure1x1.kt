/*
 * Wraps a fetch of all reverification statuses as a suspending function with no arguments. The
 * headers and query map are kept by reference, not copied, so changes to them before invoke are
 * sent.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.bean.ReverificationLogsResult
import retrofit2.Response

internal class ReverificationRepositoryFetchReverificationAllStatusLogsFetchReverificationLogsResultsClosure1x1(
    private val repository: ReverificationRepository,
    private val headers: HashMap<String, String>,
    private val map: HashMap<String, String>
) : suspend () -> Response<ReverificationLogsResult> {
    /**
     * This differs from the view-logs function only in the endpoint: getAllStatus here, viewLogs
     * there, with the same result type.
     */
    override suspend fun invoke(): Response<ReverificationLogsResult> =
        repository.networkClient.getReverificationService(headers)!!.getAllStatus(headers, map)
}

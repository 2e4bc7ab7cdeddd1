/*
 * Wraps a view-logs request as a suspending function with no arguments. The headers and map are
 * held as given and passed to viewLogs each time the function is invoked.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.bean.ReverificationLogsResult
import retrofit2.Response

internal class ReverificationRepositoryFetchReverificationLogsFetchReverificationLogsResultsClosure1x1(
    private val repository: ReverificationRepository,
    private val headers: HashMap<String, String>,
    private val map: HashMap<String, String>
) : suspend () -> Response<ReverificationLogsResult> {
    /**
     * The !! throws NullPointerException if getReverificationService returns null.
     */
    override suspend fun invoke(): Response<ReverificationLogsResult> =
        repository.networkClient.getReverificationService(headers)!!.viewLogs(headers, map)
}

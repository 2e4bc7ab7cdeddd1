/*
 * Loads one page of all-status reverification logs for a mobile number, circle and operator, and
 * posts the outcome to the caller's single-use live event. The repository is read from the
 * controller when the block runs, not when it is built, so it uses whichever repository the
 * controller holds at that moment. The response maps to the result unchanged on success, a "401"
 * status on session expiry, or a "-1" status otherwise.
 */
package com.zalmevex.reverification.network.controller

import com.zalmevex.reverification.data.Status
import com.zalmevex.reverification.data.bean.ReverificationLogsResult
import com.zalmevex.reverification.network.base.ResponseResource
import com.zalmevex.reverification.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing the suspend function type lets an instance run as a coroutine body, and the scope
 * argument is ignored.
 */
internal class ReverificationNetworkControllerFetchReverificationAllStatusLogsClosure(
    private val controller: ReverificationNetworkController,
    private val mobileNumber: String,
    private val circleName: String,
    private val operatorCode: String,
    private val pageOffset: Int,
    private val count: Int,
    private val mutableLiveData: SingleLiveEvent<ReverificationLogsResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Page offset and count are forwarded as given, with no range check here.
        val resultResponseData =
            controller.repository?.fetchReverificationAllStatusLogs(
                mobileNumber,
                circleName,
                operatorCode,
                pageOffset,
                count
            )

        // Nothing is posted when no repository was available
        if (resultResponseData != null) {
            // Success requires SUCCESS plus non-null data and result. For example, SUCCESS with an
            // empty result posts code "-1" with any server message.
            if (resultResponseData.status == ResponseResource.StatusType.SUCCESS &&
                resultResponseData.data != null && resultResponseData.data?.result != null
            ) {
                mutableLiveData.postValue(resultResponseData.data)
            } else if (resultResponseData.status == ResponseResource.StatusType.SESSION_EXPIRED) {
                // Code "401" keeps the server's message if present, and falls back to the default
                // text otherwise.
                val status =
                    Status(
                        "401",
                        resultResponseData.data?.status?.message
                            ?: "Session Expired, please log again."
                    )
                // Failure posts carry no result, only the status.
                val data =
                    ReverificationLogsResult(null, status)
                mutableLiveData.postValue(data)
            } else {
                // Every status other than success and session expiry ends here with code "-1".
                val status =
                    Status(
                        "-1",
                        resultResponseData.data?.status?.message
                            ?: "Something went wrong, please try again later"
                    )
                val data =
                    ReverificationLogsResult(null, status)
                mutableLiveData.postValue(data)
            }
        }
    }
}

/*
 * Loads one page of reverification logs for a mobile number, circle and operator, and posts the
 * outcome to the caller's single-use live event. The repository is looked up on the controller
 * each time the block runs, so a repository set after construction is still used. The mapping
 * matches the all-status closure, giving the result on success, code "401" on session expiry and
 * code "-1" otherwise.
 */
package com.zalmevex.reverification.network.controller

import com.zalmevex.reverification.data.Status
import com.zalmevex.reverification.data.bean.ReverificationLogsResult
import com.zalmevex.reverification.network.base.ResponseResource
import com.zalmevex.reverification.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Works as a suspend function of the scope so it can serve as a coroutine body, and the scope
 * itself is not used.
 */
internal class ReverificationNetworkControllerFetchReverificationLogsClosure(
    private val controller: ReverificationNetworkController,
    private val mobileNumber: String,
    private val circleName: String,
    private val operatorCode: String,
    private val pageOffset: Int,
    private val count: Int,
    private val mutableLiveData: SingleLiveEvent<ReverificationLogsResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // All five arguments pass through unchanged, with offset and count selecting the page.
        val resultResponseData = controller.repository?.fetchReverificationLogs(
                mobileNumber,
                circleName,
                operatorCode,
                pageOffset,
                count
            )

        // Nothing is posted when no repository was available
        if (resultResponseData != null) {
            // Only SUCCESS with both data and result present delivers the server object. A success
            // with a null result posts a "-1" status instead.
            if (resultResponseData.status == ResponseResource.StatusType.SUCCESS &&
                resultResponseData.data != null && resultResponseData.data?.result != null
            ) {
                mutableLiveData.postValue(resultResponseData.data)
            } else if (resultResponseData.status == ResponseResource.StatusType.SESSION_EXPIRED) {
                // Session expiry keeps any server message, and otherwise uses the default text.
                val status =
                    Status(
                        "401",
                        resultResponseData.data?.status?.message
                            ?: "Session Expired, please log again."
                    )
                // The error object holds no result, so observers must check the status code.
                val data =
                    ReverificationLogsResult(null, status)
                mutableLiveData.postValue(data)
            } else {
                // Code "-1" covers every remaining case.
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

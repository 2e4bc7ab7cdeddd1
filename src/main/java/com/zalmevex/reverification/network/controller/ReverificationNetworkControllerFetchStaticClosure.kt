/*
 * Fetches static content for a module and sub-module and posts the outcome to the caller's
 * single-use live event. The repository is read from the controller when invoked, and a null
 * repository means nothing is posted. A response maps to the server data on success, code "401" on
 * session expiry or code "-1" otherwise, and the message comes from the server when one is
 * present.
 */
package com.zalmevex.reverification.network.controller

import com.zalmevex.reverification.data.Status
import com.zalmevex.reverification.data.bean.StaticResult
import com.zalmevex.reverification.network.base.ResponseResource
import com.zalmevex.reverification.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Shaped as a suspend function of the scope so it can run as a coroutine body, and the scope
 * argument goes unused.
 */
internal class ReverificationNetworkControllerFetchStaticClosure(
    private val controller: ReverificationNetworkController,
    private val moduleName: String,
    private val subModuleName: String,
    private val mutableLiveData: SingleLiveEvent<StaticResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resultResponseData =
            controller.repository?.fetchStatic(
                moduleName,
                subModuleName
            )

        // Nothing is posted when no repository was available
        if (resultResponseData != null) {
            // Data and result must both be non-null alongside SUCCESS. For example, SUCCESS with a
            // null result posts code "-1".
            if (resultResponseData.status == ResponseResource.StatusType.SUCCESS &&
                resultResponseData.data != null && resultResponseData.data?.result != null
            ) {
                mutableLiveData.postValue(resultResponseData.data)
            } else if (resultResponseData.status == ResponseResource.StatusType.SESSION_EXPIRED) {
                // The server message wins over the default session-expired text.
                val status =
                    Status(
                        "401",
                        resultResponseData.data?.status?.message
                            ?: "Session Expired, please log again."
                    )
                // Named arguments leave the result empty and attach only the status.
                val data = StaticResult(result = null, status = status)
                mutableLiveData.postValue(data)
            } else {
                // Any other outcome, including an incomplete success, gets code "-1".
                val status =
                    Status(
                        "-1",
                        resultResponseData.data?.status?.message
                            ?: "Something went wrong, please try again later"
                    )
                val data = StaticResult(result = null, status = status)
                mutableLiveData.postValue(data)
            }
        }
    }
}

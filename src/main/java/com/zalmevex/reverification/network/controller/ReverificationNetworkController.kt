/*
 * Submits a limited reverification KYC form on a background coroutine and returns a single-use
 * live event that later receives the outcome. Each call builds a new network client and repository
 * from the given activity, stores them in the controller's fields and starts the request under a
 * new job on the IO dispatcher. The repository field is internal, so the fetch closures in this
 * package read whatever repository is stored here, and while it is null they post nothing. A
 * response becomes the server data on success, a "401" status on session expiry, or a "-1" status
 * otherwise.
 */
package com.zalmevex.reverification.network.controller

import android.app.Activity
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse
import com.zalmevex.reverification.data.repo.ReverificationRepository
import com.zalmevex.reverification.network.base.ResponseResource
import com.zalmevex.reverification.network.client.NetworkClient
import com.zalmevex.reverification.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReverificationNetworkController {
    /**
     * Replaced on every submit call and used only to build the repository.
     */
    private var client: NetworkClient? = null
    /**
     * Stays null until the first submit call, and each later call replaces it.
     */
    internal var repository: ReverificationRepository? = null
    /**
     * Holds the job of the most recent submit call, and each call overwrites it.
     */
    private var job: Job? = null

    fun submitLimitedReverificationKyc(
        context: Activity,
        reverificationFormData: ReverificationFormData
    ): SingleLiveEvent<SubmitReverificationResponse> {
        // Created per call, so each caller observes only the result of its own request.
        val mutableLiveData =
            SingleLiveEvent<SubmitReverificationResponse>()

        client = NetworkClient(context)
        repository = ReverificationRepository(client!!)
        job = Job()

        // The block runs on an IO thread, which is why results go out through postValue rather
        // than a main-thread set.
        CoroutineScope(Dispatchers.IO + job!!).launch {

            val resultResponseData = repository?.submitLimitedReverification(
                reverificationFormData
            )

            // Nothing is posted when no repository was available
            if (resultResponseData != null) {
                // A response counts as success only when the status is SUCCESS and both data and
                // its result are non-null. For example, a SUCCESS with a null result falls through
                // to the "-1" branch below.
                if (resultResponseData.status == ResponseResource.StatusType.SUCCESS &&
                    resultResponseData.data != null && resultResponseData.data?.result != null
                ) {
                    mutableLiveData.postValue(resultResponseData.data)
                } else if (resultResponseData.status == ResponseResource.StatusType.SESSION_EXPIRED) {
                    // Session expiry becomes code "401". The server's message is used when the
                    // body has one, and the default text is used otherwise.
                    val status =
                        SubmitReverificationResponse.Status(
                            "401",
                            resultResponseData.data?.status?.message
                                ?: "Session Expired, please log again."
                        )
                    // The reply carries only the status, and its first two fields are null.
                    val resultResponseData =
                        SubmitReverificationResponse(null, null, status)
                    mutableLiveData.postValue(resultResponseData)
                } else {
                    // Any other status, or a success without a result, is reported with code "-1".
                    val status =
                        SubmitReverificationResponse.Status(
                            "-1",
                            resultResponseData.data?.status?.message
                                ?: "Something went wrong, please try again later"
                        )
                    val resultResponseData =
                        SubmitReverificationResponse(null, null, status)
                    mutableLiveData.postValue(resultResponseData)
                }
            }
        }
        // Returned at once, usually before the coroutine has posted anything.
        return mutableLiveData
    }
}

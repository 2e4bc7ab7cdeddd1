/*
 * Adapts the prepaid network controller's two listener callbacks into one function callback. This
 * gives callers a single response shape for every outcome. Network failures and null success
 * payloads are both turned into a response with status code "-1" and a null result, which the
 * controller treats as an error.
 */
package com.zalmevex.agilelabs.obtevio.networkController.commonsData.repo

import com.zalmevex.agilelabs.basedata.bean.CheckNetworkCircleRequest
import com.zalmevex.agilelabs.basedata.bean.CheckNetworkCircleResponse
import com.zalmevex.agilelabs.basedata.bean.StatusV2
import com.zalmevex.agilelabs.prepaid.network.OnwebServiceListener
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController

/**
 * Repo class for Commons APIs
 */
class CommonsRepository {

    /**
     * Check the network circle
     */
    fun checkNetworkCircle(
        checkNetworkCircleRequest: CheckNetworkCircleRequest,
        onResult: (CheckNetworkCircleResponse?) -> Unit,
    ) {
        PrepaidNetworkController.createInstance().checkNetworkCircle(
            checkNetworkCircleRequest,
            object : OnwebServiceListener<CheckNetworkCircleResponse>() {
                // The failure message, which may be null, becomes the status message, so it is
                // what onError later receives.
                override fun onFailure(errorMessage: String?) {
                    onResult.invoke(
                        CheckNetworkCircleResponse(
                            status = StatusV2("-1", errorMessage),
                            result = null
                        )
                    )
                }

                override fun onSuccess(data: CheckNetworkCircleResponse?) {
                    // A null payload is never forwarded as null. It is replaced with a "-1"
                    // response carrying a generic message, so every path here invokes onResult
                    // with a non-null object.
                    if (data != null) {
                        onResult.invoke(data)
                    } else {
                        onResult.invoke(
                            CheckNetworkCircleResponse(
                                status = StatusV2(
                                    code = "-1",
                                    message = "Something went wrong, please try again later!"
                                ), result = null
                            )
                        )
                    }
                }
            })
    }
}

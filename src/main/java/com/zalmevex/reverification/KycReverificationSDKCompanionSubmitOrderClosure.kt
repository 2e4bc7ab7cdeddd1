/*
 * Function object that forwards each submit response to the live event given at construction, so
 * unlike the lateinit variants it needs no later setup before invoke.
 */
package com.zalmevex.reverification

import com.zalmevex.reverification.data.bean.SubmitReverificationResponse
import com.zalmevex.reverification.util.SingleLiveEvent

internal class KycReverificationSDKCompanionSubmitOrderClosure(internal val liveEvent: SingleLiveEvent<SubmitReverificationResponse>) :
    ((SubmitReverificationResponse) -> Unit) {

    fun postResult(response: SubmitReverificationResponse) {
        liveEvent.postValue(response)
    }

    override fun invoke(response: SubmitReverificationResponse) {
        postResult(response)
    }
}

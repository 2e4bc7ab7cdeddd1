/*
 * Bridges a plain callback to a live event: invoking this function object with a logs result posts
 * it to liveEvent.
 */
package com.zalmevex.reverification

import com.zalmevex.reverification.data.bean.ReverificationLogsResult
import com.zalmevex.reverification.util.SingleLiveEvent

internal class KycReverificationSDKCompanionFetchReverificationAllStatusLogsClosure: ((ReverificationLogsResult) -> Unit) {

    /**
     * Must be set before the first invoke.
     */
    internal lateinit var liveEvent : SingleLiveEvent<ReverificationLogsResult>

    fun postResult(result: ReverificationLogsResult) {
        liveEvent.postValue(result)
    }

    override fun invoke(result: ReverificationLogsResult) {
        postResult(result)
    }
}

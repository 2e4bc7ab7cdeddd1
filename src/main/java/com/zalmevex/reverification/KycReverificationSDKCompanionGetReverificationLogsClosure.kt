/*
 * Turns a callback for reverification logs into a post on liveEvent, so whoever observes that
 * event receives each result passed to invoke.
 */
package com.zalmevex.reverification

import com.zalmevex.reverification.data.bean.ReverificationLogsResult
import com.zalmevex.reverification.util.SingleLiveEvent

internal class KycReverificationSDKCompanionGetReverificationLogsClosure: ((ReverificationLogsResult) -> Unit) {

    /**
     * Left unset, any invoke throws.
     */
    internal lateinit var liveEvent : SingleLiveEvent<ReverificationLogsResult>

    fun postResult(result: ReverificationLogsResult) {
        liveEvent.postValue(result)
    }

    override fun invoke(result: ReverificationLogsResult) {
        postResult(result)
    }
}

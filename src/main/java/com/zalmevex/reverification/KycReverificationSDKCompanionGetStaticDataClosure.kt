/*
 * Function object that forwards each static data result to liveEvent; liveEvent is lateinit, so it
 * must be assigned before invoke runs.
 */
package com.zalmevex.reverification

import com.zalmevex.reverification.data.bean.StaticResult
import com.zalmevex.reverification.util.SingleLiveEvent

internal class KycReverificationSDKCompanionGetStaticDataClosure: ((StaticResult) -> Unit) {

    internal lateinit var liveEvent : SingleLiveEvent<StaticResult>

    fun postResult(result: StaticResult) {
        liveEvent.postValue(result)
    }

    override fun invoke(result: StaticResult) {
        postResult(result)
    }
}

/*
 * Posts each response's data to the event with postValue, passing it through uncast and unchecked,
 * null included.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class SiLoadedCallback(
    private val event: SingleLiveEvent<Any>
) : (BaseResponse<*>) -> Unit {

    override fun invoke(it: BaseResponse<*>) {
        onSiLoaded(it)
    }

    private fun onSiLoaded(it: BaseResponse<*>) {
        event.postValue(it.data)
    }

}

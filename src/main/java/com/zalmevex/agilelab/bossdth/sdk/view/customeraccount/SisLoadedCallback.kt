/*
 * Posts each response's data to the event with postValue, passing it through uncast and unchecked,
 * null included.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class SisLoadedCallback(
    private val event: SingleLiveEvent<Any>
) : (BaseResponse<*>) -> Unit {

    override fun invoke(it: BaseResponse<*>) {
        onSisLoaded(it)
    }

    private fun onSisLoaded(response: BaseResponse<*>) {
        event.postValue(response.data)
    }

}

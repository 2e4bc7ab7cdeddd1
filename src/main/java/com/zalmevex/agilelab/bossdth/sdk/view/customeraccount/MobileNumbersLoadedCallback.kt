/*
 * Posts the response's data to the event with postValue, passing it through untyped and unchecked,
 * including when it is null.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class MobileNumbersLoadedCallback(
    private val event: SingleLiveEvent<Any>
) : (BaseResponse<*>) -> Unit {

    override fun invoke(response: BaseResponse<*>) {
        onMobileNumbersLoaded(response)
    }

    private fun onMobileNumbersLoaded(response: BaseResponse<*>) {
        event.postValue(response.data)
    }

}

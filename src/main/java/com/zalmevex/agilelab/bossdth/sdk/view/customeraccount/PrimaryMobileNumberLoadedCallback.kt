/*
 * Posts the response's data to the event with postValue, without casting or checking it, so null
 * data is posted as well.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class PrimaryMobileNumberLoadedCallback(
    private val event: SingleLiveEvent<Any>
) : (BaseResponse<*>) -> Unit {

    override fun invoke(response: BaseResponse<*>) {
        onPrimaryMobileNumberLoaded(response)
    }

    private fun onPrimaryMobileNumberLoaded(response: BaseResponse<*>) {
        event.postValue(response.data)
    }

}

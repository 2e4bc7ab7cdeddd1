/*
 * Sets the event to a loaded response's data, then calls resetState; both are lateinit, so both
 * must be assigned before invoke or Kotlin throws UninitializedPropertyAccessException.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class LateAccountLoadedCallback : (BaseResponse<*>) -> Unit {

    lateinit var event: SingleLiveEvent<Any>
    lateinit var viewModel: CustomerAccountViewModel
    override fun invoke(it: BaseResponse<*>) {
        onAccountLoaded(it)
    }

    private fun onAccountLoaded(it: BaseResponse<*>) {
        event.value = it.data
        viewModel.resetState()
    }

}

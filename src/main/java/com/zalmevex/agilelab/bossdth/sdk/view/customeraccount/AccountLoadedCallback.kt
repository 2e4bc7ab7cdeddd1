/*
 * Sets the event to a loaded response's data and then calls resetState on the view model, with
 * both collaborators fixed at construction.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class AccountLoadedCallback(
    private val event: SingleLiveEvent<Any>,
    private val viewModel: CustomerAccountViewModel
) : (BaseResponse<*>) -> Unit {

    override fun invoke(it: BaseResponse<*>) {
        onAccountLoaded(it)
    }

    private fun onAccountLoaded(it: BaseResponse<*>) {
        event.value = it.data
        viewModel.resetState()
    }

}

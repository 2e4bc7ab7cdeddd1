/*
 * On failure, sets the event to false before passing the message, possibly null, to the view
 * model's postError.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount

import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class UpgradeConfigErrorCallback(
    private val event: SingleLiveEvent<Any>,
    private val viewModel: CustomerAccountViewModel
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        event.value = false
        viewModel.postError(it.message)
    }

}

/*
 * Handles a failed operator info call by showing the throwable's message, possibly null, as the
 * error state.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

internal class EndUserKYCViewModelOperatorInfoClosure1x2(private val viewModel: EndUserKYCViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.showErrorState(error.message)
    }
}

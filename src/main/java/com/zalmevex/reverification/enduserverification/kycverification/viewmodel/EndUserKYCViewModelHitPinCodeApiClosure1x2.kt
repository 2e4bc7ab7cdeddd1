/*
 * Handles a failed pin code call by showing the throwable's message, which may be null, as the
 * error state.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

internal class EndUserKYCViewModelHitPinCodeApiClosure1x2(private val viewModel: EndUserKYCViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.showErrorState(error.message)
    }
}

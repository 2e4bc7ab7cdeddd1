/*
 * Failure callback for POS image validation; it passes the throwable's message, possibly null, to
 * showErrorState.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

internal class ReverificationViewModelExecuteValidatePosImageClosure1x2(
    private val viewModel: ReverificationViewModel
) : Function1<Throwable, Unit> {

    override operator fun invoke(p1: Throwable) {
        viewModel.showErrorState(p1.message)
    }
}

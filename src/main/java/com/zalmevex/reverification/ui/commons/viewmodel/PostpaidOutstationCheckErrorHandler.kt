/*
 * Turns a failed postpaid pin code check into the view model's error state, passing the
 * throwable's message as is, which may be null.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

internal class PostpaidOutstationCheckErrorHandler(
    private val viewModel: ReverificationViewModel
) : Function1<Throwable, Unit> {

    override operator fun invoke(p1: Throwable) {
        viewModel.showErrorState(p1.message)
    }
}

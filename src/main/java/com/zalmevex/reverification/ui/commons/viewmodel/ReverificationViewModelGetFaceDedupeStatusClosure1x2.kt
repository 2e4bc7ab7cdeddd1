/*
 * Failure callback for the face dedupe status call; it forwards the throwable's message, even if
 * null, to showErrorState.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

internal class ReverificationViewModelGetFaceDedupeStatusClosure1x2(
    private val viewModel: ReverificationViewModel
) : Function1<Throwable, Unit> {

    override operator fun invoke(p1: Throwable) {
        viewModel.showErrorState(p1.message)
    }
}

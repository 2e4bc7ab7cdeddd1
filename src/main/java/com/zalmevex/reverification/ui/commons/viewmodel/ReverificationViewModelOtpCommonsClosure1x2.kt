/*
 * Failure callback for OTP calls; it substitutes the generic text when the throwable has no
 * message.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

internal class ReverificationViewModelOtpCommonsClosure1x2(
    private val viewModel: ReverificationViewModel
) : Function1<Throwable, Unit> {

    override operator fun invoke(p1: Throwable) {
        viewModel.showErrorState(p1.message ?: "Something went wrong, please try again later")
    }
}

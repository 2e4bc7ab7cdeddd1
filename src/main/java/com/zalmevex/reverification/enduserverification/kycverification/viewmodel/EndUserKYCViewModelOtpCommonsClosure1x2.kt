/*
 * Handles a failed OTP call. Unlike the other failure handlers here, it swaps a null throwable
 * message for the default text.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

internal class EndUserKYCViewModelOtpCommonsClosure1x2(private val viewModel: EndUserKYCViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.showErrorState(error.message ?: "Something went wrong, please try again later")
    }
}

/*
 * Error callback for OTP verification; it hands the throwable's message, possibly null, to the
 * view model.
 */
package com.zalmevex.agilelabs.obtevio.bmd.viewmodel

    internal class BMDRegistrationViewModelVerifyOTPForBMDClosure1x2(viewModel: BMDRegistrationViewModel) : (Throwable) -> Unit {
    private val viewModel: BMDRegistrationViewModel = viewModel
    override fun invoke(throwable: Throwable) {
        viewModel.postErrorMessage(throwable.message)
    }
}

/*
 * Error callback for sending the OTP; it hands the throwable's message, possibly null, to the view
 * model.
 */
package com.zalmevex.agilelabs.obtevio.bmd.viewmodel

    internal class BMDRegistrationViewModelSendOTPForBMDClosure1x2(viewModel: BMDRegistrationViewModel) : (Throwable)->Unit {
    private val viewModel: BMDRegistrationViewModel = viewModel
    override fun invoke(throwable: Throwable) {
        viewModel.postErrorMessage(throwable.message)
    }
}

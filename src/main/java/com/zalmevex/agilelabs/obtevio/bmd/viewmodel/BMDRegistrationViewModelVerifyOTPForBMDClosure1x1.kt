/*
 * Success callback for OTP verification. It signals success, then emits true, ignoring the
 * response entirely.
 */
package com.zalmevex.agilelabs.obtevio.bmd.viewmodel

import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse

    internal class BMDRegistrationViewModelVerifyOTPForBMDClosure1x1(
    viewModel: BMDRegistrationViewModel,
    private val event: BMDSingleLiveEvent<Any>
) : (BaseResponse<*>?) -> Unit {
    private val viewModel: BMDRegistrationViewModel = viewModel
    override fun invoke(response: BaseResponse<*>?) {
        viewModel.notifySuccess()
        // The value is always true; a null response still counts here as a verified OTP.
        event.value = (true)
    }
}

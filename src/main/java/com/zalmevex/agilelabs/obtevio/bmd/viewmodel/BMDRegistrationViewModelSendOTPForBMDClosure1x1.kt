/*
 * Success callback for sending the OTP. It tells the view model that the call succeeded, then
 * publishes the typed response body on the event.
 */
package com.zalmevex.agilelabs.obtevio.bmd.viewmodel

import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDOTPSendResponse

    internal class BMDRegistrationViewModelSendOTPForBMDClosure1x1(
    viewModel: BMDRegistrationViewModel,
    private val event: BMDSingleLiveEvent<BMDOTPSendResponse>
)  : (BaseResponse<*>?) -> Unit  {

    private val viewModel: BMDRegistrationViewModel = viewModel

    override fun invoke(response: BaseResponse<*>?) {
        // This runs first and runs even for a null response, so success is signalled before the
        // body is checked.
        viewModel.notifySuccess()
        (response?.body as BMDOTPSendResponse?)?.let {
            event.value = it
        }
    }
}

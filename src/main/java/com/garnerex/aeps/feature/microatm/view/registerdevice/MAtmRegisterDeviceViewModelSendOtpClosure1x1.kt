/*
 * Relays each send-OTP result from the flow to the view model's OTP LiveData through postValue,
 * which can be called from whatever thread the flow emits on.
 */
package com.garnerex.aeps.feature.microatm.view.registerdevice

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MAtmRegisterDeviceViewModelSendOtpClosure1x1(
    private val viewModel: MAtmRegisterDeviceViewModel
) : FlowCollector<MAtmResult<OtpResponse>> {
    override suspend fun emit(result: MAtmResult<OtpResponse>) {
        viewModel._responseSentOtp.postValue(result)
    }
}

/*
 * Success callback shared by OTP calls that calls showSuccess, then reduces the response to a
 * signal. It posts true on an accepted code and never posts false; any other code goes to
 * showErrorState instead.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

import com.zalmevex.reverification.data.bean.OtpResponse
import com.zalmevex.reverification.util.SingleLiveEvent

internal class ReverificationViewModelOtpCommonsClosure1x1(
    private val viewModel: ReverificationViewModel,
    private val resultEvent: SingleLiveEvent<Boolean>
) : Function1<OtpResponse, Unit> {

    override operator fun invoke(p1: OtpResponse) {
        onOtpResponse(p1)
    }

    fun onOtpResponse(response: OtpResponse) {
        viewModel.showSuccess()
        // A null status or code becomes an empty string, which matches no accepted code and so
        // leads to the error branch.
        val statusCode = response.status?.code ?: ""
        // Three codes count as success: "200", "otp-success001" and "otp-success002", each
        // compared with case ignored.
        val isSuccess = statusCode.equals("200", ignoreCase = true) ||
            statusCode.equals("otp-success001", ignoreCase = true) ||
            statusCode.equals("otp-success002", ignoreCase = true)
        if (isSuccess) {
            resultEvent.postValue(true)
        } else {
            viewModel.showErrorState(response.status?.message ?: "Something went wrong, please try again later")
        }
    }
}

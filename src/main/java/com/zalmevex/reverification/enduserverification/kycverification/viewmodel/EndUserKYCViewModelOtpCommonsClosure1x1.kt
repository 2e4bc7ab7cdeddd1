/*
 * Handles an OTP response by calling showSuccess on every reply. It posts true when the status
 * code matches any of three accepted codes, ignoring case. Otherwise it posts false and shows the
 * status message or a default text, so observers get a result either way.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import com.zalmevex.reverification.data.bean.OtpResponse
import com.zalmevex.reverification.util.SingleLiveEvent

internal class EndUserKYCViewModelOtpCommonsClosure1x1(
    private val viewModel: EndUserKYCViewModel,
    private val liveEvent: SingleLiveEvent<Boolean>
) : (OtpResponse) -> Unit {

    override fun invoke(response: OtpResponse) {
        viewModel.showSuccess()
        val code = response.status?.code
        // code is nullable. Kotlin's String?.equals returns false for null against a non-null
        // string, so a missing status posts false.
        if (code.equals("200", true) ||
            code.equals("otp-success001", true) ||
            code.equals("otp-success002", true)
        ) {
            liveEvent.postValue(true)
        } else {
            liveEvent.postValue(false)
            val errorMsg = response.status?.message ?: "Something went wrong, please try again later"
            viewModel.showErrorState(errorMsg)
        }
    }
}

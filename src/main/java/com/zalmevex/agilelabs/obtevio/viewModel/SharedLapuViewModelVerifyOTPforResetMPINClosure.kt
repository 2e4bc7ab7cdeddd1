/*
 * Checks an OTP for an MPIN reset for the stored login through the view model's repository, maps
 * the reply, and posts it to the LiveData.
 */
package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

internal class SharedLapuViewModelVerifyOTPforResetMPINClosure(
    private val liveD: MutableLiveData<Any>,
    private val viewModel: SharedLapuViewModel,
    private val loginId: String,
    private val otpValue: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Because loginId and otpValue are both Strings, the compiler cannot catch them being
        // swapped.
        liveD.postValue(
            viewModel.mapResponse(
                viewModel.repository.verifyOtpForResetMpin(
                    loginId,
                    otpValue
                )
            )
        )
    }
}

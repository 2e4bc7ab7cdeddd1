/*
 * Builds a device-registration request from the journey, OTP, login id, the view model's device
 * serial and the last known location. It sends that request through the view model's repository as
 * a suspend call. Only after the call returns does it pass the result to the view model's
 * handleResponse. Success is handed to the 1x1 closure together with the registration event, and a
 * failure posts its message as an error.
 */
package com.zalmevex.agilelabs.obtevio.bmd.viewmodel

import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitRequest
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitResponse
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.CoroutineScope

internal class BMDRegistrationViewModelRegisterDeviceClosure(
    private val journey: String?,
    private val viewModel: BMDRegistrationViewModel,
    private val otp: String?,
    private val loginId: String?,
    private val location: LocationResult,
    private val deviceRegistration: BMDSingleLiveEvent<BMDSubmitResponse>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not read; all the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        // Coordinates are sent as strings and both become null when no last location is known. The
        // journey goes into the action field.
        val payload = BMDSubmitRequest(
            action = journey,
            otpToken = otp,
            serialNo = viewModel.deviceSerial,
            viMsisdn = loginId,
            longitude = location.lastLocation?.longitude?.toString(),
            latitude = location.lastLocation?.latitude?.toString()
        )
        // This suspends, so handleResponse is reached only once the repository call has returned.
        val result = viewModel.repository.registerDevice(payload)
        viewModel.handleResponse(
            result,
            BMDRegistrationViewModelRegisterDeviceClosure1x1(viewModel, deviceRegistration),
            {
                // The failure's message is forwarded as is, even when null.
                viewModel.postErrorMessage(it.message)
            }
        )
    }
}

package com.zalmevex.agilelabs.obtevio.bmd.viewmodel

import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitRequest
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.CoroutineScope

internal class BMDRegistrationViewModelRegisterDeviceClosure(
    private val imei: String?,
    private val viewModel: BMDRegistrationViewModel,
    private val otp: String,
    private val deviceType: String,
    private val location: LocationResult,
    private val deviceRegistration: BMDSingleLiveEvent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Coordinates are sent as strings and both become null when no last location is known. The
        // imei value goes into the mno field.
        val payload = BMDSubmitRequest(
            mno = imei,
            dm = viewModel.deviceModel,
            dkn = viewModel.deviceBrand,
            osv = viewModel.deviceOs,
            otp = otp,
            `do` = deviceType,
            longitude = location.lastLocation?.longitude?.toString(),
            latitude = location.lastLocation?.latitude?.toString()
        )
        val result = viewModel.bmdRepository.registerDevice(payload)
        // The success path is delegated to a separate callback object, and a failure posts only
        // the throwable's message.
        viewModel.handleResponse(
            result,
            BMDRegistrationViewModelRegisterDeviceClosure1x1(viewModel, deviceRegistration),
            {
                viewModel.postErrorMessage(it.message)
            }
        )
    }
}

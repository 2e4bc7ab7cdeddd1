/*
 * Posts each register-device key-injection result to the view model's key-injection LiveData. With
 * postValue, results posted faster than the main thread handles them collapse to the latest one.
 */
package com.garnerex.aeps.feature.microatm.view.registerdevice

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MAtmRegisterDeviceViewModelRegisterDeviceClosure1x1(
    private val viewModel: MAtmRegisterDeviceViewModel
) : FlowCollector<MAtmResult<KeyInjectionResponse>> {
    override suspend fun emit(result: MAtmResult<KeyInjectionResponse>) {
        viewModel._keyInjctionResponse.postValue(result)
    }
}

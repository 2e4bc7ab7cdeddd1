/*
 * Pushes each re-registration key-injection result into the view model's key-injection LiveData.
 * The register-device collector posts to the same LiveData.
 */
package com.garnerex.aeps.feature.microatm.view.registerdevice

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MAtmRegisterDeviceViewModelReRegisterDeviceClosure1x1(
    private val viewModel: MAtmRegisterDeviceViewModel
) : FlowCollector<MAtmResult<KeyInjectionResponse>> {
    override suspend fun emit(result: MAtmResult<KeyInjectionResponse>) {
        viewModel._keyInjctionResponse.postValue(result)
    }
}

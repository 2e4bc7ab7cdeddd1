/*
 * Forwards every reactivation result from the flow into the view model's activation LiveData.
 * Because it uses postValue, emit may run off the main thread.
 */
package com.garnerex.aeps.feature.microatm.view.registerdevice

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MAtmRegisterDeviceViewModelReActivateDeviceClosure1x1(
    private val viewModel: MAtmRegisterDeviceViewModel
) : FlowCollector<MAtmResult<TerminalDetailResponse>> {
    override suspend fun emit(result: MAtmResult<TerminalDetailResponse>) {
        viewModel._responseActivation.postValue(result)
    }
}

/*
 * Collects each MAtmResult carrying a TerminalDetailResponse from a flow and posts it unchanged to
 * the view model's firmware version response.
 */
package com.garnerex.aeps.feature.microatm.view.checkupdate

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * Class MAtmUpdateFirmwareViewModelUpdateFirmwareVersionClosure1x1 informs ui about firmware version after update
 */

internal class MAtmUpdateFirmwareViewModelUpdateFirmwareVersionClosure1x1 internal constructor(private val viewModel: MAtmUpdateFirmwareViewModel) :
    FlowCollector<MAtmResult<TerminalDetailResponse>> {
    /**
     * Every emitted result is forwarded as it is, with no filtering by state.
     */
    override suspend fun emit(value: MAtmResult<TerminalDetailResponse>) {
        viewModel._updateFirmwareVersionResponse.postValue(value)
    }
}

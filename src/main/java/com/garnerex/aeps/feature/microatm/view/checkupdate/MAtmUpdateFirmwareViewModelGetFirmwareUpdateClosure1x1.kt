/*
 * Collects each MAtmResult carrying a GetUpdateResponse from a flow and posts it unchanged to the
 * view model's update check response.
 */
package com.garnerex.aeps.feature.microatm.view.checkupdate

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.updatefirmware.GetUpdateResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * Class MAtmUpdateFirmwareViewModelGetFirmwareUpdateClosure1x1 posts the result of the firmware update check
 */

internal class MAtmUpdateFirmwareViewModelGetFirmwareUpdateClosure1x1 internal constructor(private val viewModel: MAtmUpdateFirmwareViewModel) :
    FlowCollector<MAtmResult<GetUpdateResponse>> {
    /**
     * Runs once per emitted value, and every result is forwarded whatever its state.
     */
    override suspend fun emit(value: MAtmResult<GetUpdateResponse>) {
        viewModel._getUpdateResponse.postValue(value)
    }
}

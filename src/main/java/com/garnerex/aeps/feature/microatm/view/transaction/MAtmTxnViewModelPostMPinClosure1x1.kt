/*
 * Forwards every MPin result the flow emits, success or error, unchanged to the view model's
 * _mPinResponse through postValue, with no filtering or state.
 */
package com.garnerex.aeps.feature.microatm.view.transaction

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MAtmTxnViewModelPostMPinClosure1x1(
    private val viewModel: MAtmTxnViewModel
) : FlowCollector<MAtmResult<MPinResponse>> {

    override suspend fun emit(value: MAtmResult<MPinResponse>) {
        viewModel._mPinResponse.postValue(value)
    }
}

/*
 * Posts every print-receipt result from the send-SMS flow, unchanged, to the view model's
 * _mSendSMSResponse; the collector keeps no state and checks nothing.
 */
package com.garnerex.aeps.feature.microatm.view.transaction

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MAtmTxnViewModelPostSendSMSClosure1x1(
    private val viewModel: MAtmTxnViewModel
) : FlowCollector<MAtmResult<PrintReceiptResponse>> {

    override suspend fun emit(value: MAtmResult<PrintReceiptResponse>) {
        viewModel._mSendSMSResponse.postValue(value)
    }
}

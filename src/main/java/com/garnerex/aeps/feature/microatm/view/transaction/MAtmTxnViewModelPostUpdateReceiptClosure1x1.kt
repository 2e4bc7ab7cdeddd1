/*
 * Forwards each result of the receipt update flow, success or error, straight to the view model's
 * _mUpdateReceiptResponse with postValue, without reading its status.
 */
package com.garnerex.aeps.feature.microatm.view.transaction

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MAtmTxnViewModelPostUpdateReceiptClosure1x1(
    private val viewModel: MAtmTxnViewModel
) : FlowCollector<MAtmResult<TxnResponse>> {

    override suspend fun emit(value: MAtmResult<TxnResponse>) {
        viewModel._mUpdateReceiptResponse.postValue(value)
    }
}

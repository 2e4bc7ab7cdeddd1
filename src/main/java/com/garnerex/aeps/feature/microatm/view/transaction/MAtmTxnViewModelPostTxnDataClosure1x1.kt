/*
 * Routes the first transaction reply: a status of 2 hands control to the view model's enquiryData,
 * and anything else, including errors or a missing status, is posted to _initialTxnResponse.
 */
package com.garnerex.aeps.feature.microatm.view.transaction

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MAtmTxnViewModelPostTxnDataClosure1x1(
    private val viewModel: MAtmTxnViewModel
) : FlowCollector<MAtmResult<TxnResponse>> {

    override suspend fun emit(value: MAtmResult<TxnResponse>) {

        val status = value.data?.meta?.status

        // Status 2 means the transaction is still pending, so start polling
        if (status == 2) {
            viewModel.enquiryData()
        } else {
            viewModel._initialTxnResponse.postValue(value)
        }
    }
}

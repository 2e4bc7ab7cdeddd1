/*
 * Handles each enquiry poll result for the view model: it always runs handleEnquiryResponse, then
 * sends pending successes and errors to _enquireResponse and other successes to _response.
 */
package com.garnerex.aeps.feature.microatm.view.transaction

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class MAtmTxnEnquiryCollector(
    private val viewModel: MAtmTxnViewModel
) : FlowCollector<MAtmResult<TxnResponse>> {

    override suspend fun emit(value: MAtmResult<TxnResponse>) {
        val result = value

        if (viewModel.count > 60) {
            viewModel.handleEnquiryResponse(result)
            viewModel._response.postValue(value)
        }

        viewModel.handleEnquiryResponse(result)

        when (result) {
            is MAtmResult.Success -> {
                val status = result.data?.meta?.status
                if (status == 2) {
                    // A status of 2 waits one second before counting the attempt and posting, then
                    // returns so this result never reaches _response.
                    delay(1000)
                    viewModel.count++
                    viewModel._enquireResponse.postValue(result)
                    return
                }
                viewModel._response.postValue(value)
            }

            is MAtmResult.Error -> {
                // Errors also count as an attempt and go to _enquireResponse.
                viewModel.count++
                viewModel._enquireResponse.postValue(result)
            }

            else -> {}
        }
    }
}

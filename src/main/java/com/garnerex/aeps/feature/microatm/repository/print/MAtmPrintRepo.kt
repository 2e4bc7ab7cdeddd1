/*
 * Declares how a print receipt is fetched by request ID, as a flow of MAtmResult-wrapped
 * responses.
 */
package com.garnerex.aeps.feature.microatm.repository.print

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse
import kotlinx.coroutines.flow.Flow

interface MAtmPrintRepo {
    suspend fun getReceiptData(requestId: String): Flow<MAtmResult<PrintReceiptResponse>>
}

/*
 * Fetches a print receipt with one cold flow that makes a single API call, sending session headers
 * and the request ID.
 */
package com.garnerex.aeps.feature.microatm.repository.print

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MAtmPrintRepoImp : BaseMAtmRepo(), MAtmPrintRepo {

    /**
     * Nothing runs until the flow is collected, and each collection repeats the call and emits
     * exactly one result.
     */
    override suspend fun getReceiptData(requestId: String): Flow<MAtmResult<PrintReceiptResponse>> = flow {
        // The flowOn after this block runs the call on the provider's io dispatcher instead of the
        // collector's context.
        emit(safeApiCall { apiService.getPrintReceiptData(getSessionHeaderMap(), requestId) })
    }.flowOn(coroutineDispatcherProvider.io)
}

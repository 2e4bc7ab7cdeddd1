/*
 * Fetches terminal details and config from the API through safeApiCall, each as a single-emission
 * Flow run on the io dispatcher. The terminal-details flow also resets the device detail table
 * first, then stores a successful response before emitting it.
 */
package com.garnerex.aeps.feature.microatm.repository.home

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.config.MAtmConfigResponse
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.others.extension.toDeviceDetailEntity
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MAtmHomeRepoImp : BaseMAtmRepo(), MAtmHomeRepo {
    private fun saveDeviceData(result: MAtmResult<TerminalDetailResponse>){
        // Only a Success with non-null data is inserted; failures and null payloads leave the
        // table as nukeTable left it.
        when(result) {
            is MAtmResult.Success<TerminalDetailResponse> -> result.data?.let {
                microAtmDb.deviceDetailDao().insert(it.toDeviceDetailEntity())
            }
            else -> Unit
        }
    }

    override suspend fun getTerminalDetails(): Flow<MAtmResult<TerminalDetailResponse>> =
        flow{
            // This runs on every collection before the request, so it happens even when the call
            // then fails.
            microAtmDb.deviceDetailDao().nukeTable()
            val result = safeApiCall {
                apiService.getTerminalDetails(getSessionHeaderMap())
            }
            // Saving comes before emit, so the insert has already returned when the collector
            // receives the result.
            saveDeviceData(result)
            emit(result)
        }.flowOn(coroutineDispatcherProvider.io)

    override suspend fun getConfigData(): Flow<MAtmResult<MAtmConfigResponse>> =
        flow {
            emit(safeApiCall {
                apiService.getConfig( getSessionHeaderMap())
            })
        }.flowOn(coroutineDispatcherProvider.io)
}

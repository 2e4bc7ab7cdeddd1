/*
 * Contract for fetching terminal details as a Flow of MAtmResult, which DeviceListRepo extends.
 */
package com.garnerex.aeps.feature.microatm.repository.devicelist

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import kotlinx.coroutines.flow.Flow

interface TerminalDetailsRepo {
    suspend fun getTerminalDetails(): Flow<MAtmResult<TerminalDetailResponse>>
}

/*
 * Adds a config-data request, delivered as a Flow of MAtmResult, to the terminal-detail contract
 * inherited from TerminalDetailsRepo.
 */
package com.garnerex.aeps.feature.microatm.repository.home

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.config.MAtmConfigResponse
import com.garnerex.aeps.feature.microatm.repository.devicelist.TerminalDetailsRepo
import kotlinx.coroutines.flow.Flow

interface MAtmHomeRepo : TerminalDetailsRepo{
    suspend fun getConfigData(): Flow<MAtmResult<MAtmConfigResponse>>
}

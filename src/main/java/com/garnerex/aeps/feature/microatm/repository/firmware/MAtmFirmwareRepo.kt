/*
 * Defines the firmware operations. Two raw downloads return Retrofit responses with an unprocessed
 * body, and two calls wrapped in MAtmResult check for updates and report the installed version.
 */
package com.garnerex.aeps.feature.microatm.repository.firmware

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.modal.response.updatefirmware.GetUpdateResponse

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

import retrofit2.Response

interface MAtmFirmwareRepo {
    suspend fun downloadFirmware(): Flow<Response<ResponseBody>>

    suspend fun downloadLanguage(): Flow<Response<ResponseBody>>

    suspend fun getUpdates(): Flow<MAtmResult<GetUpdateResponse>>

    suspend fun updateFirmwareVersion(updateVersion: String): Flow<MAtmResult<TerminalDetailResponse>>
}

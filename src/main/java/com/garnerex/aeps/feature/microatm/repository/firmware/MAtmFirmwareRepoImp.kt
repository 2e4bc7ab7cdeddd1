/*
 * Implements the firmware contract on top of BaseMAtmRepo, reusing its apiService, session header
 * map and dispatcher provider. Each method returns a cold flow that makes one request when
 * collected, runs upstream on the io dispatcher through flowOn, and emits a single value. The two
 * downloads emit the raw Retrofit response, so callers must check for success and read the body
 * themselves. getUpdates and updateFirmwareVersion go through safeApiCall to produce an
 * MAtmResult.
 */
package com.garnerex.aeps.feature.microatm.repository.firmware

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.request.updatefirmware.UpdateVersionRequest
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.modal.response.updatefirmware.GetUpdateResponse
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.ResponseBody

import retrofit2.Response

class MAtmFirmwareRepoImp: BaseMAtmRepo(), MAtmFirmwareRepo {

    /**
     * Nothing is sent until the flow is collected, and the session headers are read at that
     * moment.
     */
    override suspend fun downloadFirmware(): Flow<Response<ResponseBody>> = flow {
            emit(apiService.downloadFirmware(getSessionHeaderMap()))
        }
            .flowOn(coroutineDispatcherProvider.io)

    override suspend fun downloadLanguage(): Flow<Response<ResponseBody>> = flow {
        emit(apiService.downloadLanguage(getSessionHeaderMap()))
    }
        .flowOn(coroutineDispatcherProvider.io)

    override suspend fun getUpdates(): Flow<MAtmResult<GetUpdateResponse>> = flow {
            emit(safeApiCall {
                apiService.getUpdates(getSessionHeaderMap())
            })
        }
            .flowOn(coroutineDispatcherProvider.io)


    /**
     * Wraps only the version string in the body sent by updateFirmwareVersion.
     */
    fun getVersionRequest(version: String): UpdateVersionRequest {
        return UpdateVersionRequest(version)
    }

    override suspend fun updateFirmwareVersion(updateVersion: String): Flow<MAtmResult<TerminalDetailResponse>> =
        flow {
            emit(safeApiCall {
                apiService.updateFirmwareVersion(
                    getSessionHeaderMap(),
                    getVersionRequest(updateVersion)
                )

            })
        }
            .flowOn(coroutineDispatcherProvider.io)
}

/*
 * Serves device records from the local microAtmDb DAO and terminal details from the API. Database
 * reads return lists directly, while the API call is wrapped in a single-emission Flow on the io
 * dispatcher.
 */
package com.garnerex.aeps.feature.microatm.repository.devicelist

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeviceListRepoImp : BaseMAtmRepo(), DeviceListRepo {

    /**
     * The DAO's getAll is also called from the non-suspending getDevicesList, so it is a blocking
     * call here too; callers choose the thread.
     */
    override suspend fun getAllDeviceFromDB(): List<DeviceDetailEntity> =
        microAtmDb.deviceDetailDao()
            .getAll()

    /**
     * Returns a list, so any number of rows may match the serial; it can be empty.
     */
    override suspend fun getDeviceDetails(serisNo: String): List<DeviceDetailEntity> =
        microAtmDb.deviceDetailDao()
            .getDeviceDetailsEntity(serisNo)

    override fun getDevicesList(): List<DeviceDetailEntity> {
        return microAtmDb.deviceDetailDao().getAll()
    }

    override suspend fun getTerminalDetails(): Flow<MAtmResult<TerminalDetailResponse>> =
        flow {
            emit(
                safeApiCall {
                    // Unlike the activity log call, no request id is passed to the header map.
                    apiService.getTerminalDetails(headerMap = getSessionHeaderMap())
                },
            )
        }.flowOn(coroutineDispatcherProvider.io)
}

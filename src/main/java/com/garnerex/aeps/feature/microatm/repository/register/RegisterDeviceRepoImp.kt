/*
 * Repository behind micro ATM device registration: remote calls for activation, key injection,
 * re-keying, re-activation and OTP send and verify, plus local storage of the paired device's
 * details. Each remote method returns a cold Flow that, once collected, emits a single MAtmResult
 * from safeApiCall, with the work moved onto the io dispatcher of the base repository. Device
 * details are always written with row id 1L, so saving and later status updates target the same
 * single record.
 */
package com.garnerex.aeps.feature.microatm.repository.register

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity
import com.garnerex.aeps.feature.microatm.modal.request.keyinjection.KeyInjectionRequest
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RegisterDeviceRepoImp : BaseMAtmRepo(), RegisterDeviceRepo {
    /**
     * Nothing runs until the returned flow is collected; the request is first turned into an
     * activation body by getActivationRequest and then sent with the session headers.
     */
    override suspend fun activateDevice(request: KeyInjectionRequest): Flow<MAtmResult<TerminalDetailResponse>> =
        flow {
            emit(safeApiCall { apiService.activate(getSessionHeaderMap(), getActivationRequest(request)) })
        }.flowOn(coroutineDispatcherProvider.io)

    /**
     * Returns the DAO's rows for the given id as a plain list, with no network call and no flow
     * wrapping.
     */
    override suspend fun getDeviceDetails(id: String): List<DeviceDetailEntity> =
        microAtmDb.deviceDetailDao().getDeviceDetailsEntity(id)

    override suspend fun postKeyInjectionReq(
        req: KeyInjectionRequest,
        token: String,
    ): Flow<MAtmResult<KeyInjectionResponse>> = flow {
        // The call is built by a separate closure object that captures this repository, the token
        // and the request.
        emit(safeApiCall(RegisterDeviceRepoImpPostKeyInjectionReqClosure2x1(this@RegisterDeviceRepoImp, token, req)))
    }.flowOn(coroutineDispatcherProvider.io)

    override suspend fun postReKeyInjectionReq(
        req: KeyInjectionRequest,
        token: String,
    ): Flow<MAtmResult<KeyInjectionResponse>> = flow {
        emit(safeApiCall(RegisterDeviceRepoImpPostReKeyInjectionReqClosure2x1(this@RegisterDeviceRepoImp, token, req)))
    }.flowOn(coroutineDispatcherProvider.io)

    override suspend fun reActivateDevice(id: String): Flow<MAtmResult<TerminalDetailResponse>> =
        flow {
            emit(safeApiCall(RegisterDeviceRepoImpReActivateDeviceClosure2x1(this@RegisterDeviceRepoImp, id)))
        }.flowOn(coroutineDispatcherProvider.io)

    override suspend fun saveDeviceDetailsIntoDB(request: KeyInjectionRequest) {
        // Id 1L makes this a single-device record, and the active flag starts false until
        // updateDeviceActiveStatusIntoDB changes it.
        val model = DeviceDetailEntity(
            1L,
            request.name,
            request.model,
            request.macAddress,
            request.serialNumber,
            request.firmwareVersion,
            false,
        )
        microAtmDb.deviceDetailDao().insert(model)
    }

    override suspend fun sendOtp(mobileNo: String): Flow<MAtmResult<OtpResponse>> = flow {
        emit(safeApiCall(RegisterDeviceRepoImpSendOtpClosure2x1(this@RegisterDeviceRepoImp, mobileNo)))
    }.flowOn(coroutineDispatcherProvider.io)

    override suspend fun updateDeviceActiveStatusIntoDB(status: Boolean, request: KeyInjectionRequest) {
        // Rebuilds the whole entity from the request rather than reading the stored row, so name,
        // model, MAC, serial and firmware are rewritten along with the status.
        val model = DeviceDetailEntity(
            1L,
            request.name,
            request.model,
            request.macAddress,
            request.serialNumber,
            request.firmwareVersion,
            status,
        )
        microAtmDb.deviceDetailDao().update(model)
    }

    override suspend fun verifyOtp(
        mobileNo: String,
        otp: String,
        token: String,
        uuid: String,
    ): Flow<MAtmResult<OtpResponse>> = flow {
        emit(safeApiCall(RegisterDeviceRepoImpVerifyOtpClosure2x1(this@RegisterDeviceRepoImp, token, mobileNo, otp)))
    }.flowOn(coroutineDispatcherProvider.io)
}

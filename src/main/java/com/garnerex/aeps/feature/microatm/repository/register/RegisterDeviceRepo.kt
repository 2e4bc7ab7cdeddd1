/*
 * Declares how a device is registered and activated on top of the OTP repository. Key injection
 * calls and activation calls return flows of MAtmResult. Device details and their active status
 * are kept in a local database through plain suspend functions.
 */
package com.garnerex.aeps.feature.microatm.repository.register

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity
import com.garnerex.aeps.feature.microatm.modal.request.activation.ActivationRequest
import com.garnerex.aeps.feature.microatm.modal.request.keyinjection.KeyInjectionRequest
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.repository.devicelist.otp.OtpRepo
import kotlinx.coroutines.flow.Flow

interface RegisterDeviceRepo : OtpRepo {

    /**
     * This default builds the activation request from the serial number alone, so no other field
     * of the key injection request is carried over.
     */
    fun getActivationRequest(keyInjectionRequest: KeyInjectionRequest): ActivationRequest =
        ActivationRequest(keyInjectionRequest.serialNumber)

    suspend fun postKeyInjectionReq(
        keyInjectionRequest: KeyInjectionRequest, token: String
    ): Flow<MAtmResult<KeyInjectionResponse>>

    suspend fun postReKeyInjectionReq(
        keyInjectionRequest: KeyInjectionRequest, token: String
    ): Flow<MAtmResult<KeyInjectionResponse>>

    suspend fun saveDeviceDetailsIntoDB(keyInjectionRequest: KeyInjectionRequest)

    suspend fun activateDevice(keyInjectionRequest: KeyInjectionRequest): Flow<MAtmResult<TerminalDetailResponse>>

    /**
     * Reactivation needs only a serial number, while activateDevice takes the whole key injection
     * request.
     */
    suspend fun reActivateDevice(serialNumber: String): Flow<MAtmResult<TerminalDetailResponse>>

    /**
     * The result is a list, so a serial number may match no stored entry or several, and callers
     * must handle an empty result.
     */
    suspend fun getDeviceDetails(serialNumber: String): List<DeviceDetailEntity>

    suspend fun updateDeviceActiveStatusIntoDB(isActive: Boolean, keyInjectionRequest: KeyInjectionRequest)
}

/*
 * Sends and verifies one-time passwords for a mobile number through the inherited API service,
 * wrapping each call in safeApiCall. Each method returns a cold Flow, so no request runs until the
 * flow is collected.
 */
package com.garnerex.aeps.feature.microatm.repository.twofactorauth

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import com.garnerex.aeps.feature.microatm.repository.devicelist.otp.OtpRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MAtmTwoFactorAuthRepoImp : BaseMAtmRepo(), OtpRepo {
    override suspend fun sendOtp(mobile: String): Flow<MAtmResult<OtpResponse>> {
        // The flow emits exactly one MAtmResult and then completes. flowOn moves only this
        // upstream block onto the io dispatcher, so collectors stay on their own context.
        return flow {
            emit(
                safeApiCall {
                    apiService.sendOtp(getHeaderMap(), getOtpRequest(mobile))
                }
            )
        }.flowOn(coroutineDispatcherProvider.io)
    }

    override suspend fun verifyOtp(
        mobile: String,
        otp: String,
        token: String,
        requestId: String
    ): Flow<MAtmResult<OtpResponse>> {
        return flow {
            emit(
                safeApiCall {
                    // The token goes into both the verify headers and the request body, while
                    // requestId goes only into the headers.
                    apiService.verifyOtp(
                        getVerifyHeaderMap(
                            token = token,
                            requestId = requestId
                        ),
                        getVerifyOtpRequest(mobile = mobile, otp = otp, token = token)
                    )
                }
            )
        }.flowOn(coroutineDispatcherProvider.io)
    }
}

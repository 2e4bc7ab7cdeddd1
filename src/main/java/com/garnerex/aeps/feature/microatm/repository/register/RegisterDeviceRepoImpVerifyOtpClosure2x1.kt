/*
 * Each call to this suspend function builds verify headers from the session token and a verify
 * request from the number, OTP and token, then posts them.
 */
package com.garnerex.aeps.feature.microatm.repository.register

import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import retrofit2.Response

internal class RegisterDeviceRepoImpVerifyOtpClosure2x1(
    private val repo: RegisterDeviceRepoImp,
    private val sessionToken: String,
    private val mobNo: String,
    private val otp: String
) : suspend () -> Response<OtpResponse> {

    override suspend fun invoke(): Response<OtpResponse> {
        val hMap = repo.getVerifyHeaderMap(sessionToken)
        // The same session token goes into both the headers and the request body.
        val request = repo.getVerifyOtpRequest(mobNo, otp, sessionToken)
        return repo.apiService.verifyOtp(hMap, request)
    }
}

/*
 * Each call to this suspend function builds plain headers and an OTP request for the stored mobile
 * number, then sends it.
 */
package com.garnerex.aeps.feature.microatm.repository.register

import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import retrofit2.Response

internal class RegisterDeviceRepoImpSendOtpClosure2x1(
    private val repo: RegisterDeviceRepoImp,
    private val mobNo: String
) : suspend () -> Response<OtpResponse> {

    override suspend fun invoke(): Response<OtpResponse> {
        // These headers take no session token, unlike the ones built for OTP verification.
        val hMap = repo.getHeaderMap()
        val request = repo.getOtpRequest(mobNo)
        return repo.apiService.sendOtp(hMap, request)
    }
}

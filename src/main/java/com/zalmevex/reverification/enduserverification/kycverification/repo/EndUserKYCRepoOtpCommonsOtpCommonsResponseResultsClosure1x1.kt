package com.zalmevex.reverification.enduserverification.kycverification.repo

import com.zalmevex.reverification.data.bean.OtpRequest
import com.zalmevex.reverification.data.bean.OtpResponse
import retrofit2.Response

// Sends the OTP request through the commons service built for the given headers.
internal class EndUserKYCRepoOtpCommonsOtpCommonsResponseResultsClosure1x1(
    private val repo: EndUserKYCRepo,
    private val map: HashMap<String, String>,
    private val otpRequest: OtpRequest
) : suspend () -> Response<OtpResponse> {
    /**
     * Nothing runs until invoked, so each call builds its own request afresh.
     */
    override suspend fun invoke(): Response<OtpResponse> {
        // The same header map both picks the service and goes out with the request; if
        // commonsService returns null, the !! throws NullPointerException here.
        return repo.networkClient.getCommonsService(map)!!.submitOtpOperations(map, otpRequest)
    }
}

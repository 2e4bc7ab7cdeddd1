/*
 * Sends an MSISDN and OTP to the COCP verify endpoint and turns the network outcome into a
 * ResponseResource. verifyMsisdnDetails first builds headers from KycReverificationSDK.posCircleId
 * and wraps the payload with buildRequestData. It then makes the call on the IO dispatcher through
 * doNetworkCallV2. Success, Error and Failure map to success, errorWithData and error.
 */
package com.zalmevex.reverification.enduserverification.kycverification.repo

import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.data.repo.BaseRepository
import com.zalmevex.reverification.enduserverification.model.GenericCocpRequest
import com.zalmevex.reverification.enduserverification.model.kycverification.VerifyMsisdnCOCPRequest
import com.zalmevex.reverification.enduserverification.model.kycverification.VerifyMsisdnCOCPResponse
import com.zalmevex.reverification.network.NetworkConstants
import com.zalmevex.reverification.network.base.NetworkResponse
import com.zalmevex.reverification.network.base.ResponseResource
import com.zalmevex.reverification.network.client.NetworkClient
import com.zalmevex.reverification.network.utils.buildRequestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class COCPVerifyMsisdnRepo (private val networkClient: NetworkClient) : BaseRepository() {
    suspend fun verifyMsisdnDetails(
        msisdn: String,
        otp: String
    ): ResponseResource<BaseResponse<VerifyMsisdnCOCPResponse>> {
        // The same headers object both selects the service through getCocpService and is sent with
        // the verifyMsisdn call.
        val headers = NetworkConstants.buildHeaders(KycReverificationSDK.posCircleId)
        val request = GenericCocpRequest(buildRequestData(),
            VerifyMsisdnCOCPRequest(msisdn, otp))
        return withContext(Dispatchers.IO) {
            when (val result =
                doNetworkCallV2 {
                    networkClient.getCocpService(headers)!!.verifyMsisdn(
                        headers, request
                    )
                }) {
                is NetworkResponse.Success -> ResponseResource.success(
                    result.response.body()
                )
                is NetworkResponse.Error -> {
                    // The error body is passed on as the expected response type, so callers get
                    // its status message, any data and the error code.
                    ResponseResource.errorWithData(
                        result.errResponse?.status?.message,
                        result.errResponse as BaseResponse<VerifyMsisdnCOCPResponse>?,
                        result.errorCode
                    )
                }
                is NetworkResponse.Failure -> {
                    // A Failure has only a message and code, so no response data goes back to the
                    // caller.
                    ResponseResource.error(result.msg, result.errorCode)
                }
            }
        }
    }
}

/*
 * Declares the Retrofit endpoints for end-user KYC, all POST calls under endUserKyc that take
 * per-call headers and a body. Because they are suspend functions returning Response, HTTP error
 * statuses come back as a Response instead of throwing, so callers check isSuccessful before
 * reading the body.
 */
package com.zalmevex.reverification.network.service

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.enduserverification.model.CocpStaticDkycRequest
import com.zalmevex.reverification.enduserverification.model.EndUserKYCSubmitResponse
import com.zalmevex.reverification.enduserverification.model.GenerateCafResponse
import com.zalmevex.reverification.enduserverification.model.RepushResponseData
import com.zalmevex.reverification.enduserverification.model.inbox.InboxCocpResponse
import com.zalmevex.reverification.enduserverification.model.kycverification.CocpDkycStaticResponse
import com.zalmevex.reverification.enduserverification.model.kycverification.VerifyMsisdnCOCPResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface CocpAPIService {

    @POST("endUserKyc/inbox")
    suspend fun fetchInbox(
        @HeaderMap headers: Map<String, String>,
        @Body body: Any
    ): Response<InboxCocpResponse>

    /**
     * The payload arrives wrapped in BaseResponse, unlike the other calls here, which map the body
     * straight to their own type.
     */
    @POST("endUserKyc/verifyMsisdn")
    suspend fun verifyMsisdn(
        @HeaderMap headers: Map<String, String>,
        @Body body: Any
    ): Response<BaseResponse<VerifyMsisdnCOCPResponse>>

    /**
     * Only this call takes a typed request; the others accept any body, which the configured
     * converter serializes.
     */
    @POST("endUserKyc/fetch/staticData")
    suspend fun fetchStaticData(
        @HeaderMap headers: Map<String, String>,
        @Body request: CocpStaticDkycRequest
    ): Response<CocpDkycStaticResponse>

    @POST("endUserKyc/generateCaf")
    suspend fun generateCaf(
        @HeaderMap headers: Map<String, String>,
        @Body body: Any
    ): Response<GenerateCafResponse>

    @POST("endUserKyc/getSubmittedData")
    suspend fun getSubmittedData(
        @HeaderMap headers: Map<String, String>,
        @Body body: Any
    ): Response<RepushResponseData>

    @POST("endUserKyc/submit")
    suspend fun submitKyc(
        @HeaderMap headers: Map<String, String>,
        @Body body: Any
    ): Response<EndUserKYCSubmitResponse>
}

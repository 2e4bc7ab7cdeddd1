/*
 * Declares the Retrofit endpoints under the merchant-soa, merchant-auth and merchant paths, plus
 * settleNow. NetworkManager.createService turns this interface into a working client. Each method
 * returns an Observable of HttpResponse wrapping MetaAndData, so the Rx call adapter registered
 * there handles every call; that adapter is given a scheduler backed by
 * ExecutorUtils.fixedExecutor. Relative paths resolve against the request's base URL, except in
 * getSettlementSummary, which takes its address through @Url. Most bodies arrive as prebuilt
 * RequestBody objects, so callers serialize them, and the crypto interceptor may rewrite them when
 * encryption is on.
 */
package com.beldeLor.api

import com.beldeLor.network.callerAdapter.model.Meta
import com.beldeLor.network.callerAdapter.model.MetaAndData
import com.beldeLor.network.http.HttpResponse
import com.beldeLor.report.model.DownloadReportDTO
import com.beldeLor.report.model.GenerateReportDTO
import com.beldeLor.report.model.SalesAmountRequestDto
import com.beldeLor.report.model.SalesAmountResponseDto
import com.beldeLor.report.model.TxnReportResponseDTO
import com.beldeLor.settlement.summary.model.LastSettlementDetailsDto
import com.beldeLor.settlement.summary.model.SettlementSummaryResponseDto

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * API endpoints for the merchant module.
 */
interface ApiService {
    /**
     * A GET with no body. All three headers are nullable, and Retrofit leaves out a header whose
     * value is null, so the request can go out without them.
     */
    @GET("merchant-soa/v1/enquire")
    fun enquire(
        @Header("x-access-token") header : String?,
        @Header("feSessionId") feSessionId: String?,
        @Header("referenceNumber") referenceNumber: String?
    ): Observable<HttpResponse<MetaAndData<Meta>>>

    /**
     * feSessionId is non-null here, so callers must supply a session id. Retrofit passes the body
     * on exactly as the caller built it.
     */
    @POST("merchant-soa/v2/generate-soa-mpin")
    fun generateReport(
        @Header("x-access-token") accessToken: String?,
        @Header("feSessionId") feSessionId: String,
        @Body generateReportRequestDTO: RequestBody
    ): Observable<HttpResponse<MetaAndData<GenerateReportDTO>>>

    /**
     * Has the same headers as enquire, except that feSessionId cannot be null.
     */
    @GET("merchant-soa/v1/download")
    fun downloadReport(
        @Header("x-access-token") accessToken: String?,
        @Header("feSessionId") feSessionId: String,
        @Header("referenceNumber") referenceNumber: String?
    ): Observable<HttpResponse<MetaAndData<DownloadReportDTO>>>

    @POST("merchant-auth/v1/aadhar-pay/validateMerchant")
    fun validateMerchant(
        @Header("x-access-token") accessToken: String?,
        @Header("channel") channel: String?,
        @Body body: RequestBody
    ): Observable<HttpResponse<MetaAndData<Meta>>>

    /**
     * Takes five headers. Only feSessionId and channel are required; the other three may be null
     * and are then left out.
     */
    @POST("merchant/last-settlement-details")
    fun getLastSettlementDetails(
        @Header("feSessionId") header: String,
        @Header("channel") channel: String,
        @Header("x-access-token") token: String?,
        @Header("contentId") contentId: String?,
        @Header("agentId") agentId: String?,
        @Body body: RequestBody
    ): Observable<HttpResponse<MetaAndData<LastSettlementDetailsDto>>>

    @POST("merchant-soa/v2/transactions/history")
    fun getTransactionHistory(
        @Header("x-access-token") accessToken: String?,
        @Body getTxnRequestDTO: RequestBody
    ): Observable<HttpResponse<MetaAndData<TxnReportResponseDTO>>>

    /**
     * The data type is Any, so the payload has no declared shape and callers must inspect it
     * themselves.
     */
    @POST("settleNow")
    fun settleNow(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestBody
    ): Observable<HttpResponse<MetaAndData<Any>>>

    /**
     * The only endpoint with a typed body. The first registered converter factory that accepts
     * SalesAmountRequestDto serializes it, with Gson as the fallback.
     */
    @POST("merchant/api/v2/salesSnapshot")
    fun getSalesSnapshot(
        @Header("channel") channel: String,
        @Header("feSessionId") header: String,
        @Header("x-access-token") token: String?,
        @Body body: SalesAmountRequestDto
    ): Observable<HttpResponse<MetaAndData<SalesAmountResponseDto>>>

    @POST
    fun getSettlementSummary(
        @Url url: String,
        @Header("channel") channel: String,
        @Header("feSessionId") header: String,
        @Header("x-access-token") token: String?,
        @Body body: RequestBody
    ): Observable<HttpResponse<MetaAndData<SettlementSummaryResponseDto>>>
}

/*
 * Declares the MicroATM REST endpoints as Retrofit suspend functions, which NetworkManager binds
 * to a base URL and an OkHttp client. Each call takes a header map from the caller and returns
 * Response<T>, so a non-2xx status does not throw; callers must check isSuccessful and read the
 * body or error body themselves. Gson converts request and response bodies, except for the two
 * download calls, which return the raw ResponseBody. When the client includes
 * MAtmRequestCryptoInterceptor, each POST body declared here is replaced by its encrypted form
 * before sending, while GET calls go out unchanged.
 */
package com.garnerex.aeps.feature.microatm.api

import com.garnerex.aeps.feature.microatm.modal.request.activation.ActivationRequest
import com.garnerex.aeps.feature.microatm.modal.request.activitylog.ActivityLogReq
import com.garnerex.aeps.feature.microatm.modal.request.biometric.BioMetricDataReq
import com.garnerex.aeps.feature.microatm.modal.request.cashwithdrawal.ValidateCustReq
import com.garnerex.aeps.feature.microatm.modal.request.customerdetails.CustomerDetailsReq
import com.garnerex.aeps.feature.microatm.modal.request.keyinjection.KeyInjectionRequest
import com.garnerex.aeps.feature.microatm.modal.request.otp.GetOtpReq
import com.garnerex.aeps.feature.microatm.modal.request.otp.VerifyOtpReq
import com.garnerex.aeps.feature.microatm.modal.request.setpin.SetPINReq
import com.garnerex.aeps.feature.microatm.modal.request.txn.MPinRequest
import com.garnerex.aeps.feature.microatm.modal.request.txn.SMSRequest
import com.garnerex.aeps.feature.microatm.modal.request.txn.TxnRequest
import com.garnerex.aeps.feature.microatm.modal.request.updatefirmware.UpdateVersionRequest
import com.garnerex.aeps.feature.microatm.modal.request.updatereceipt.UpdateReceiptReq
import com.garnerex.aeps.feature.microatm.modal.response.activitylog.ActivityLogDataRes
import com.garnerex.aeps.feature.microatm.modal.response.biometric.BioMetricDataRes
import com.garnerex.aeps.feature.microatm.modal.response.cashwithdrawal.ValidateCustResponse
import com.garnerex.aeps.feature.microatm.modal.response.config.MAtmConfigResponse
import com.garnerex.aeps.feature.microatm.modal.response.customerdetails.CustomerDetailsRes
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse
import com.garnerex.aeps.feature.microatm.modal.response.setpin.SetPINRes
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import com.garnerex.aeps.feature.microatm.modal.response.updatefirmware.GetUpdateResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for MicroATM API calls
 */
interface MAtmApiInterface {
    /**
     * The path is relative and resolved against the base URL. It returns the same
     * TerminalDetailResponse type as getTerminalDetails and updateFirmwareVersion.
     */
    @POST("terminals/activation")
    suspend fun activate(
        @HeaderMap headerMap: Map<String, String>,
        @Body activationRequest: ActivationRequest
    ): Response<TerminalDetailResponse>

    /**
     * Returns the raw body without conversion. Without a streaming annotation, Retrofit reads the
     * whole file into memory before this returns.
     */
    @GET("terminals/updates/firmware/download")
    suspend fun downloadFirmware(
        @HeaderMap headerMap: Map<String, String>
    ): Response<ResponseBody>

    /**
     * The same raw-body download as downloadFirmware, for the language pack, from its own path.
     */
    @GET("terminals/updates/language/download")
    suspend fun downloadLanguage(
        @HeaderMap headerMap: Map<String, String>
    ): Response<ResponseBody>

    @POST("logs")
    suspend fun getActivityLogs(
        @HeaderMap headerMap: Map<String, String>,
        @Body requestBody: ActivityLogReq
    ): Response<ActivityLogDataRes>

    @GET("app-config")
    suspend fun getConfig(
        @HeaderMap headerMap: Map<String, String>
    ): Response<MAtmConfigResponse>

    /**
     * requestId is appended as ?requestId=value and URL-encoded by Retrofit.
     */
    @GET("transaction-receipt")
    suspend fun getPrintReceiptData(
        @HeaderMap headerMap: Map<String, String>,
        @Query("requestId") requestId: String
    ): Response<PrintReceiptResponse>

    /**
     * This is a GET on the same terminals path that postKeyInjection POSTs to, so the HTTP method
     * alone selects the operation.
     */
    @GET("terminals")
    suspend fun getTerminalDetails(
        @HeaderMap headerMap: Map<String, String>
    ): Response<TerminalDetailResponse>

    @GET("terminals/updates")
    suspend fun getUpdates(
        @HeaderMap headerMap: Map<String, String>
    ): Response<GetUpdateResponse>

    /**
     * Shares its request and response types with postReKeyInjection and differs only in path, so
     * the compiler cannot catch a call to the wrong one.
     */
    @POST("terminals")
    suspend fun postKeyInjection(
        @HeaderMap headerMap: Map<String, String>,
        @Body keyInjectionRequest: KeyInjectionRequest
    ): Response<KeyInjectionResponse>

    @POST("auth/mpin")
    suspend fun postMPin(
        @HeaderMap headerMap: Map<String, String>,
        @Body mpinRequest: MPinRequest
    ): Response<MPinResponse>

    @POST("terminals/rekey")
    suspend fun postReKeyInjection(
        @HeaderMap headerMap: Map<String, String>,
        @Body keyInjectionRequest: KeyInjectionRequest
    ): Response<KeyInjectionResponse>

    /**
     * Returns TxnResponse, the same type as enquireAboutTransaction and postUpdateReceipt, so
     * callers can handle all three results with one type.
     */
    @POST("transactions")
    suspend fun postSale(
        @HeaderMap headerMap: Map<String, String>,
        @Body txnRequest: TxnRequest
    ): Response<TxnResponse>

    /**
     * Returns PrintReceiptResponse, the same type as getPrintReceiptData, rather than an
     * SMS-specific response.
     */
    @POST("aquirer/sms")
    suspend fun postSendSMS(
        @HeaderMap headerMap: Map<String, String>,
        @Body smsRequest: SMSRequest
    ): Response<PrintReceiptResponse>

    /**
     * Acknowledges a transaction, and the reply is a TxnResponse rather than a receipt type.
     */
    @POST("transactions/acknowledge")
    suspend fun postUpdateReceipt(
        @HeaderMap headerMap: Map<String, String>,
        @Body updateReceiptReq: UpdateReceiptReq
    ): Response<TxnResponse>

    /**
     * sendOtp and verifyOtp both return OtpResponse. They differ in path and request type.
     */
    @POST("auth/otp")
    suspend fun sendOtp(
        @HeaderMap headerMap: Map<String, String>,
        @Body otpReq: GetOtpReq
    ): Response<OtpResponse>

    @POST("customers/pin")
    suspend fun setPIN(
        @HeaderMap headerMap: Map<String, String>,
        @Body otpReq: SetPINReq
    ): Response<SetPINRes>

    /**
     * A POST on terminals/updates, which getUpdates reads with GET. This one sends an
     * UpdateVersionRequest and returns terminal details.
     */
    @POST("terminals/updates")
    suspend fun updateFirmwareVersion(
        @HeaderMap headerMap: Map<String, String>,
        @Body versionRequest: UpdateVersionRequest
    ): Response<TerminalDetailResponse>

    /**
     * Biometric data travels in the body, so with the crypto interceptor attached it is encrypted
     * like every other POST here.
     */
    @POST("auth/biometric")
    suspend fun validateBiometricData(
        @HeaderMap headerMap: Map<String, String>,
        @Body bioMetricDataRequest: BioMetricDataReq
    ): Response<BioMetricDataRes>

    @POST("customers/validate")
    suspend fun validateCustomerDetails(
        @HeaderMap headerMap: Map<String, String>,
        @Body customerDetailsRequest: CustomerDetailsReq
    ): Response<CustomerDetailsRes>

    @POST("auth/otp/verify")
    suspend fun verifyOtp(
        @HeaderMap headerMap: Map<String, String>,
        @Body otpReq: VerifyOtpReq
    ): Response<OtpResponse>

    //customer black list check API
    @POST("checkBlacklistStatus")
    suspend fun checkCustomerBlackListStatus(
        @HeaderMap headerMap: Map<String, String>,
        @Body otpReq: ValidateCustReq
    ): Response<ValidateCustResponse>

    /**
     * {x-request-id} in the path is replaced by requestId, URL-encoded; for example, REQ1 gives
     * transactions/REQ1.
     */
    @GET("transactions/{x-request-id}")
    suspend fun enquireAboutTransaction(
        @HeaderMap headerMap: Map<String, String>,
        @Path("x-request-id") requestId: String
    ): Response<TxnResponse>
}

/*
 * Declares the Retrofit endpoints for OTP send, OTP verify and load-cash initiation; each POST
 * takes caller-built headers and a request object that Gson serializes, and returns Response so
 * non-2xx replies arrive as results rather than exceptions.
 */
package com.garnerex.loadcash.api

import com.garnerex.loadcash.modal.request.LoadCashReq
import com.garnerex.loadcash.modal.request.SendOTPReq
import com.garnerex.loadcash.modal.request.VerifyOTPReq
import com.garnerex.loadcash.modal.response.loadcash.LoadCashRes
import com.garnerex.loadcash.modal.response.otp.SendOTPRes
import com.garnerex.loadcash.modal.response.otp.VerifyOTPRes
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface LoadCashApiInterface {
    /**
     * Paths have no leading slash, so they resolve under the base URL's own path.
     */
    @POST("auth/v1/otp")
    suspend fun sendOtp(
        @HeaderMap headers: Map<String, String>,
        @Body request: SendOTPReq
    ): Response<SendOTPRes>

    @POST("auth/v1/otp/verify")
    suspend fun verifyOtp(
        @HeaderMap headers: Map<String, String>,
        @Body request: VerifyOTPReq
    ): Response<VerifyOTPRes>

    @POST("bank/api/v1/load-cash/payment/initiate")
    suspend fun initiateLoadCashTxn(
        @HeaderMap headers: Map<String, String>,
        @Body request: LoadCashReq
    ): Response<LoadCashRes>
}

/*
 * Declares retailer authentication and account queries: username login, OTP verification and OTP
 * login, session saving, logout, details, profile, mini statement and push-token registration.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerOtpLoginRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ministatement.MiniStatementRequestVO

import io.reactivex.Observable

/**
 * Retailer-side authentication + account queries.
 */
interface RetailerAccountRepository {
    /**
     * loginAttemptType is passed as a free string.
     */
    fun loginRetailer(userName: String, loginAttemptType: String): Observable<BaseResponse<*>>
    /**
     * This method and loginRetailerWithOtp take the same RetailerOtpLoginRequestVO, so one request
     * object can serve either call.
     */
    fun verifyRetailerOtp(request: RetailerOtpLoginRequestVO): Observable<BaseResponse<*>>
    fun loginRetailerWithOtp(request: RetailerOtpLoginRequestVO): Observable<BaseResponse<*>>
    /**
     * Takes a RetailerLoginResponseVO, so a login result can be passed straight back in to store
     * the session.
     */
    fun saveRetailerSession(response: RetailerLoginResponseVO): Observable<BaseResponse<*>>
    /**
     * This method and the two fetches below name no retailer, so which account they act on is left
     * to the implementation.
     */
    fun logoutRetailer(): Observable<BaseResponse<*>>
    fun fetchRetailerDetails(): Observable<BaseResponse<*>>
    fun fetchRetailerProfile(): Observable<BaseResponse<*>>
    fun fetchMiniStatement(request: MiniStatementRequestVO): Observable<BaseResponse<*>>
    /**
     * Takes Any, so the compiler places no limit on the request type.
     */
    fun registerFCMToken(request: Any): Observable<BaseResponse<*>>
}

package com.zalmevex.agilelab.bossdth.sdk.domain.repository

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
    fun loginRetailer(userName: String, loginAttemptType: String): Observable<*>
    fun verifyRetailerOtp(request: RetailerOtpLoginRequestVO): Observable<*>
    /**
     * Shares its request type with verifyRetailerOtp.
     */
    fun loginRetailerWithOtp(request: RetailerOtpLoginRequestVO): Observable<*>
    fun saveRetailerSession(response: RetailerLoginResponseVO): Observable<*>
    fun logoutRetailer(): Observable<*>
    fun fetchRetailerDetails(): Observable<*>
    fun fetchRetailerProfile(): Observable<*>
    fun fetchMiniStatement(request: MiniStatementRequestVO): Observable<*>
    /**
     * Takes Any, so the compiler places no limit on the request type.
     */
    fun registerFCMToken(request: Any): Observable<*>
}

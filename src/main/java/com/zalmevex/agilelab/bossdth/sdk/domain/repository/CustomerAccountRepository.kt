package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerLoginRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer.ROfferRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer.SegmentedOfferRequest

import io.reactivex.Observable

/**
 * Customer-facing account reads + login.
 */
interface CustomerAccountRepository {
    /**
     * Results arrive as Observable<BaseResponse<*>>, so the caller casts its data to the concrete type.
     */
    fun loginCustomer(request: CustomerLoginRequest): Observable<BaseResponse<*>>
    /**
     * accountId and customerId are required here, while mobile and status may be null.
     */
    fun fetchCustomerAccount(accountId: String, customerId: String?, mobile: String?, status: String?): Observable<BaseResponse<*>>
    fun fetchCustomerDetails(customerId: String?, accountId: String?, mobile: String?): Observable<BaseResponse<*>>
    /**
     * forceRefresh comes first, and both account ids may be null.
     */
    fun updateCustomerAccount(forceRefresh: Boolean, oldAccountId: String?, newAccountId: String?): Observable<BaseResponse<*>>
    fun fetchROffers(request: ROfferRequest): Observable<BaseResponse<*>>
    fun fetchCustomerById(customerId: String): Observable<BaseResponse<*>>
    /**
     * Offers come back with untyped data; callers cast it themselves.
     */
    fun fetchSegmentedOffers(request: SegmentedOfferRequest): Observable<BaseResponse<*>>
}

package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerLoginRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer.ROfferRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer.SegmentedOfferRequest

import io.reactivex.Observable

/**
 * Customer-facing account reads + login.
 */
interface CustomerAccountRepository {
    /**
     * Results arrive as Observable<*>, so the caller casts to the concrete response type.
     */
    fun loginCustomer(request: CustomerLoginRequest): Observable<*>
    /**
     * accountId and customerId are required here, while mobile and status may be null.
     */
    fun fetchCustomerAccount(accountId: String, customerId: String?, mobile: String?, status: String?): Observable<*>
    fun fetchCustomerDetails(customerId: String?, accountId: String?, mobile: String?): Observable<*>
    /**
     * forceRefresh comes first, and both account ids may be null.
     */
    fun updateCustomerAccount(forceRefresh: Boolean, oldAccountId: String?, newAccountId: String?): Observable<*>
    fun fetchROffers(request: ROfferRequest): Observable<*>
    fun fetchCustomerById(customerId: String): Observable<*>
    /**
     * Offers come back untyped; callers cast the emitted item themselves.
     */
    fun fetchSegmentedOffers(request: SegmentedOfferRequest): Observable<*>
}

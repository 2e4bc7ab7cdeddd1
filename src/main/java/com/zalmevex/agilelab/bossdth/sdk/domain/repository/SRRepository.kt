/*
 * Declares service-request operations: paged lists per customer, a single read by id, general
 * submissions and slot booking.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.SlotBookingRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.GeneralServiceRequest

import io.reactivex.Observable

/**
 * Service-request submissions + slot booking + lists.
 */
interface SRRepository {
    /**
     * Paging values are Strings, as in OrderRepository.fetchOrderDetails.
     */
    fun fetchServiceRequests(customerNumber: String, perPage: String, pageId: String): Observable<BaseResponse<*>>
    fun fetchServiceRequest(srId: String): Observable<BaseResponse<*>>
    /**
     * All six arguments are non-null; the channel, sub-channel and L1 session values travel beside
     * the request object rather than inside it.
     */
    fun submitGeneralServiceRequest(
        channelCode: String,
        subChannelCode: String,
        request: GeneralServiceRequest,
        channel: String,
        l1SessionId: String,
        subChannel: String,
    ): Observable<BaseResponse<*>>
    fun bookServiceSlot(request: SlotBookingRequest): Observable<BaseResponse<*>>
}

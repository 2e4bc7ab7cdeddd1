/*
 * Declares order operations: reads by order id, paged order lists, cancellation, summaries, new
 * and change-order provisioning, RTN OTP checks, EAV serial and AV pin validation, PPV submission
 * and slot booking. Every method returns an untyped BaseResponse stream, so callers cast the data.
 * The interface imposes no call order.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvPinValidateRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.ValidateEAVSerialNumberRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.OrderSummaryRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.PPVOrderSubmitRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder.ChangeOrderProvisionRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder.ProvisionNewOrderRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification.VerifyRTNOTPChgOrderRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification.VerifyRTNOTPRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.SlotBookingRequest

import io.reactivex.Observable

/**
 * Order provisioning, slot booking, RTN/OTP verification, etc.
 */
interface OrderRepository {
    /**
     * orderId is non-null here.
     */
    fun getOrderDetail(orderId: String): Observable<BaseResponse<*>>
    /**
     * perPage and pageId are Strings, not numbers, so callers pass paging values as text.
     */
    fun fetchOrderDetails(customerNumber: String, perPage: String, pageId: String): Observable<BaseResponse<*>>
    /**
     * Only the second argument is nullable.
     */
    fun cancelOrder(orderId: String, customerNo: String?, cancelReason: String): Observable<BaseResponse<*>>
    fun fetchOrderSummary(request: OrderSummaryRequest): Observable<BaseResponse<*>>
    fun provisionNewOrder(request: ProvisionNewOrderRequest): Observable<BaseResponse<*>>
    fun submitChangeOrderProvision(request: ChangeOrderProvisionRequest): Observable<BaseResponse<*>>
    /**
     * The plain and change-order OTP checks use separate request types, so each flow must call its
     * own method.
     */
    fun verifyRtnOtp(request: VerifyRTNOTPRequest): Observable<BaseResponse<*>>
    fun verifyRtnOtpChangeOrder(request: VerifyRTNOTPChgOrderRequest): Observable<BaseResponse<*>>
    fun validateEavSerialNumber(request: ValidateEAVSerialNumberRequest): Observable<BaseResponse<*>>
    fun validateAvPin(request: AvPinValidateRequest): Observable<BaseResponse<*>>
    /**
     * fetchOrderStatus, fetchOrder and getOrderDetail each take only a non-null order id, so the
     * signatures alone do not tell them apart.
     */
    fun fetchOrderStatus(orderId: String): Observable<BaseResponse<*>>

    fun fetchOrder(orderId: String): Observable<BaseResponse<*>>

    fun submitPpvOrder(request: PPVOrderSubmitRequest): Observable<BaseResponse<*>>
    /**
     * Takes the same SlotBookingRequest type as SRRepository.bookServiceSlot.
     */
    fun bookSlot(request: SlotBookingRequest): Observable<BaseResponse<*>>
}

package com.zalmevex.agilelab.bossdth.sdk.domain.repository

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
    fun getOrderDetail(orderId: String): Observable<*>
    /**
     * perPage and pageId are Strings, not numbers, so the caller formats them.
     */
    fun fetchOrderDetails(customerNumber: String, perPage: String, pageId: String): Observable<*>
    /**
     * Only the second argument is nullable.
     */
    fun cancelOrder(orderId: String, customerNo: String?, cancelReason: String): Observable<*>
    fun fetchOrderSummary(request: OrderSummaryRequest): Observable<*>
    fun provisionNewOrder(request: ProvisionNewOrderRequest): Observable<*>
    fun submitChangeOrderProvision(request: ChangeOrderProvisionRequest): Observable<*>
    /**
     * Plain orders and change orders use separate OTP checks with different request types.
     */
    fun verifyRtnOtp(request: VerifyRTNOTPRequest): Observable<*>
    fun verifyRtnOtpChangeOrder(request: VerifyRTNOTPChgOrderRequest): Observable<*>
    fun validateEavSerialNumber(request: ValidateEAVSerialNumberRequest): Observable<*>
    fun validateAvPin(request: AvPinValidateRequest): Observable<*>
    /**
     * fetchOrderStatus, fetchOrder and getOrderDetail each take only an orderId yet are separate
     * calls.
     */
    fun fetchOrderStatus(orderId: String): Observable<*>

    fun fetchOrder(orderId: String): Observable<*>

    fun submitPpvOrder(request: PPVOrderSubmitRequest): Observable<*>
    /**
     * Same signature as SRRepository.bookSlot.
     */
    fun bookSlot(request: SlotBookingRequest): Observable<*>
}

/*
 * Sends order, slot-booking, RTN OTP and provisioning calls to apiService endpoints, tagging each
 * with a NetworkTaskType and passing it through the inherited executeRequest. Methods that take a
 * request object first pass it to encryptRequest and build the network call inside flatMap from
 * the emitted data field, so no call is made until that step emits. Methods that take plain
 * strings call their endpoint directly. The two RTN OTP verify methods also hand the original
 * request object to an inherited setter just before executing. The class declares no fields of its
 * own; apiService and the helpers are inherited.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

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
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.OrderRepository
import io.reactivex.Observable
import java.util.HashMap

class OrderRepositoryImpl() : BaseRepository(), OrderRepository {

    override fun submitChangeOrderProvision(request: ChangeOrderProvisionRequest): Observable<BaseResponse<*>> {
        // flatMap chains the API call onto the encryption step: provisionSiAccounts receives only
        // the wrapper's data field, and an error from encryptRequest ends the stream before any
        // request is built.
        return encryptRequest(request).flatMap { encryptedRequest ->
            executeRequest(apiService.provisionSiAccounts(encryptedRequest.data), NetworkTaskType.PROVISION_CHANGE_ORDER)
        }
    }

    override fun fetchOrderStatus(pinCode: String): Observable<BaseResponse<*>> {
        // The pinCode string goes unencrypted as the sole argument to fetchMduDetails, tagged
        // FETCH_CITY_MDU.
        return executeRequest(apiService.fetchMduDetails(pinCode), NetworkTaskType.FETCH_CITY_MDU)
    }

    override fun fetchOrderSummary(orderSummaryRequest: OrderSummaryRequest): Observable<BaseResponse<*>> {
        return encryptRequest(orderSummaryRequest).flatMap { encryptedRequest ->
            executeRequest(apiService.fetchOrderSummary(encryptedRequest.data),  NetworkTaskType.GET_ORDER_SUMMARY)
        }
    }

    override fun fetchOrderDetails(pinCode: String, taskType: String, stbType: String): Observable<BaseResponse<*>> {
        // The three arguments are placed under fixed keys, and fetchSlotBookings receives them
        // unencrypted; the HashMap keeps no key order.
        val map = HashMap<String, Any>()
        map["pinCode"] = pinCode
        map["taskType"] = taskType
        map["stbType"] = stbType
        return executeRequest(apiService.fetchSlotBookings(map),  NetworkTaskType.FETCH_SLOT_BOOKING)
    }

    override fun verifyRtnOtpChangeOrder(verifyRTNOTPChgOrderRequest: VerifyRTNOTPChgOrderRequest): Observable<BaseResponse<*>> {
        return encryptRequest(verifyRTNOTPChgOrderRequest).flatMap { encryptedRequest ->
            setRtnChgOrderRequest(verifyRTNOTPChgOrderRequest)
            executeRequest(apiService.verifyRtnOtp(encryptedRequest.data),  NetworkTaskType.RTN_VERIFICATION_OTP_VERIFY_CHG_ORDER)
        }
    }

    override fun bookSlot(request: SlotBookingRequest): Observable<BaseResponse<*>> {
        return encryptRequest(request).flatMap { encryptedRequest ->
            executeRequest(apiService.bookSlot(encryptedRequest.data),  NetworkTaskType.BOOK_SLOT_CALL)
        }
    }

    override fun cancelOrder(rtn: String, orderId: String?, otpOperation: String): Observable<BaseResponse<*>> {
        // orderId may be null and is forwarded unchanged to fetchRtnVerificationOtp along with rtn
        // and otpOperation.
        return executeRequest(apiService.fetchRtnVerificationOtp(rtn, orderId, otpOperation), NetworkTaskType.RTN_VERIFICATION_OTP_REQUEST_CHG_ORDER)
    }

    override fun fetchOrder(accountId: String): Observable<BaseResponse<*>> {
        // accountId goes straight to fetchAccountBalance, with no encryption step.
        return executeRequest(apiService.fetchAccountBalance(accountId), NetworkTaskType.FETCH_CUSTOMER_ACCOUNT_BALANCE)
    }

    override fun provisionNewOrder(provisionNewOrderRequest: ProvisionNewOrderRequest): Observable<BaseResponse<*>> {
        return encryptRequest(provisionNewOrderRequest).flatMap { encryptedRequest ->
            executeRequest(apiService.provisionAccountSi(encryptedRequest.data),  NetworkTaskType.PROVISION_NEW_ORDER)
        }
    }

    override fun getOrderDetail(rtn: String): Observable<BaseResponse<*>> {
        // rtn goes straight to fetchRtnVerification, tagged RTN_VERIFICATION_OTP_REQUEST, unlike
        // the change-order variant used by cancelOrder.
        return executeRequest(apiService.fetchRtnVerification(rtn), NetworkTaskType.RTN_VERIFICATION_OTP_REQUEST)
    }

    override fun validateEavSerialNumber(request: ValidateEAVSerialNumberRequest): Observable<BaseResponse<*>> {
        return encryptRequest(request).flatMap { encryptedRequest ->
            executeRequest(apiService.validateEavSerialNumber(encryptedRequest.data), NetworkTaskType.VALIDATE_EAV_SERIAL_NUMBER)
        }
    }

    override fun validateAvPin(request: AvPinValidateRequest): Observable<BaseResponse<*>> {
        return encryptRequest(request).flatMap { encryptedRequest ->
            executeRequest(apiService.validateAvPin(encryptedRequest.data), NetworkTaskType.VALIDATE_AV)
        }
    }

    override fun verifyRtnOtp(verifyRTNOTPRequest: VerifyRTNOTPRequest): Observable<BaseResponse<*>> {
        return encryptRequest(verifyRTNOTPRequest).flatMap { encryptedRequest ->
            setRtnRequest(verifyRTNOTPRequest)
            executeRequest(apiService.verifyCustomerRtn(encryptedRequest.data), NetworkTaskType.RTN_VERIFICATION_OTP_VERIFY)
        }
    }

    override fun submitPpvOrder(ppvOrderSubmitRequest: PPVOrderSubmitRequest): Observable<BaseResponse<*>> {
        // This call is tagged PROVISION_NEW_ORDER, the same task type that provisionNewOrder uses,
        // so the task type alone does not separate a PPV order from a new-order provision.
        return encryptRequest(ppvOrderSubmitRequest).flatMap { encryptedRequest ->
            executeRequest(apiService.provisionPpvOrder(encryptedRequest.data), NetworkTaskType.PROVISION_NEW_ORDER)
        }
    }
}

/*
 * Runs service request operations for the current customer: booking and listing service slots,
 * reading service request history and submitting a general request. Each operation first loads the
 * customer account. It then uses flatMap to pass the account's pin, account id or circle into an
 * SRRepository call, so the repository call runs only after the account lookup emits.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.Slot
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.SlotBookingRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.TASK_TYPE
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.GeneralServiceRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.SRRepository
import io.reactivex.Observable

class ServiceRequestUseCase(private val customerAccountUseCase: CustomerAccountUseCase,
                            private val retailerAccountUseCase: RetailerAccountUseCase,
                             private val srRepository: SRRepository) {

    /**
     * The slot is optional; with a null slot the start and end times are sent as null, while the
     * pin and stbType are still filled in and the task type is always the SERVICE value.
     */
    fun bookSlotCall(slot :Slot?, stbType : String) :
            Observable<BaseResponse<*>> {
        return customerAccountUseCase.getCustomerAccount().flatMap { customerAccountResponse: BaseResponse<*> ->
            val slotBookingRequest =  SlotBookingRequest()
            slotBookingRequest.also {
                it.pinCode = (customerAccountResponse.data as CustomerAccount).pin
                it.taskType = TASK_TYPE.SERVICE.value
                it.stbType = stbType
                it.slotStartTime = slot?.slotStartTime
                it.slotEndTime = slot?.slotEndTime
            }
            srRepository.bookServiceSlot((slotBookingRequest))
        }
    }

    /**
     * Unlike bookSlotCall, this fails the stream if the account has no pin, because of the !! on
     * it.
     */
    fun fetchSlotsAvailableForBooking(stbType: String) :
            Observable<BaseResponse<*>> {
        return customerAccountUseCase.getCustomerAccount().flatMap { customerAccountResponse: BaseResponse<*> ->
            srRepository.fetchServiceRequests((customerAccountResponse.data as CustomerAccount).pin!!
                    , TASK_TYPE.SERVICE.value, stbType)
        }
    }

    /**
     * History is looked up by account id, not pin; a null account id fails the stream.
     */
    fun getSRHistory() :
            Observable<BaseResponse<*>> {
        return customerAccountUseCase.getCustomerAccount().flatMap { customerAccountResponse: BaseResponse<*> ->
            srRepository.fetchServiceRequest((customerAccountResponse.data as CustomerAccount).accountId!!)
        }
    }

    fun performServiceRequest(generalServiceRequest: GeneralServiceRequest):
            Observable<BaseResponse<*>> {
            // Three lookups run in order: account, then current SI, then retailer session, each
            // nested flatMap starting only after the previous one emits. The request then goes out
            // with the literal "No", the retailer's lapu number and the SI id.
            return customerAccountUseCase.getCustomerAccount().flatMap { customerAccountResponse: BaseResponse<*> ->
                customerAccountUseCase.getCurrentSi().flatMap { siResponse ->
                    retailerAccountUseCase.getSession().flatMap { retailerResponse ->
                    srRepository.submitGeneralServiceRequest((customerAccountResponse.data as CustomerAccount).accountId!!
                            ,(customerAccountResponse.data as CustomerAccount).circle!!
                            ,generalServiceRequest,"No",(retailerResponse.data as RetailerLoginResponseVO).lapuNumber!!
                            ,(siResponse.data as CustomerAccountSi).siId)
                }
            }
        }
    }
}

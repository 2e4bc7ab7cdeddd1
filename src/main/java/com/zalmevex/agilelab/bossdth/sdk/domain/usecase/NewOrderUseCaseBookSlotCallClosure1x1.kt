/*
 * Books an install slot by filling a SlotBookingRequest and returning the repository's bookSlot
 * observable. The request carries the customer's pin, the INSTALL task type, the STB type of the
 * current SI container and the chosen slot's start and end times.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.Slot
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.SlotBookingRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.TASK_TYPE
import io.reactivex.ObservableSource

class NewOrderUseCaseBookSlotCallClosure1x1(val response: BaseResponse<*>, val slot: Slot?, val mNewOrderUsecase: NewOrderUseCase) : Function1<BaseResponse<DraftOrderUseCase.SiContainer>, ObservableSource<out BaseResponse<*>>> {


    override fun invoke(siContainerResponse: BaseResponse<DraftOrderUseCase.SiContainer>): ObservableSource<out BaseResponse<*>> {
        var request: SlotBookingRequest = SlotBookingRequest()

        // The captured response must hold a CustomerAccount, or the cast throws.
        request.pinCode = (response.data as CustomerAccount).pin
        request.taskType = TASK_TYPE.INSTALL.value
        request.stbType = (siContainerResponse.data as DraftOrderUseCase.SiContainer).stbDetail?.stbType

        // A null slot leaves both times null instead of failing.
        request.slotStartTime = slot?.slotStartTime
        request.slotEndTime = slot?.slotEndTime
        return mNewOrderUsecase.orderRepository.bookSlot(request)
    }

}

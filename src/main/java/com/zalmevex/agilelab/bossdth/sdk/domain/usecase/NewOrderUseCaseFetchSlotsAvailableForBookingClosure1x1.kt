/*
 * Calls the repository's fetchOrderDetails with the customer's pin, the INSTALL task type and the
 * STB type of the current SI container, and returns that observable.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.TASK_TYPE
import io.reactivex.ObservableSource

class NewOrderUseCaseFetchSlotsAvailableForBookingClosure1x1(private val mNewOrderUsecase: NewOrderUseCase, val response: BaseResponse<*>) : Function1<BaseResponse<DraftOrderUseCase.SiContainer>, ObservableSource<out BaseResponse<*>>> {


    override fun invoke(siContainerResponse: BaseResponse<DraftOrderUseCase.SiContainer>): ObservableSource<out BaseResponse<*>> {
        // If the pin or the STB type is null, the `!!` throws before any request is made.
        return mNewOrderUsecase.orderRepository.fetchOrderDetails((response.data as CustomerAccount).pin!!, TASK_TYPE.INSTALL.value, siContainerResponse.data?.stbDetail?.stbType!!)
    }

}

/*
 * Once the customer account response arrives, this requests the current SI and passes it, with the
 * account and retailer responses, to ProvisionChgOrderFetch.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import io.reactivex.ObservableSource

/**
 * Loads the current SI for the customer account and continues the change order provisioning.
 */
internal class NewOrderUseCaseProvisionCHGOrderClosure1x1(
    private val useCase: NewOrderUseCase,
    private val response: BaseResponse<*>,
    private val isChargeable: Boolean
) : Function1<BaseResponse<*>, ObservableSource<out BaseResponse<*>>> {
    override fun invoke(customerAccountResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        // The retailer response and the chargeable flag come from the constructor; only the SI
        // response comes from this call.
        return useCase.draftOrderUseCase.getCurrentSi()
            .flatMap(ProvisionChgOrderFetch(
                    customerAccountResponse, response, useCase, isChargeable
                )::invoke)
    }
}

/*
 * Casts the three earlier responses, fetches the order balance for the account, and passes it with
 * the account, retailer, SI container and chargeable flag to ProvisionChgOrderStep. A failed fetch
 * is replaced by ChgOrderErrorFallback, so the step still runs.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO

import io.reactivex.ObservableSource

/**
 * Fetches the account balance, then runs the change order provision step.
 */
internal class ProvisionChgOrderFetch(
    private val customerAccountResponse: BaseResponse<*>,
    private val response: BaseResponse<*>,
    private val useCase: NewOrderUseCase,
    private val isChargeable: Boolean
) : Function1<BaseResponse<*>, ObservableSource<out BaseResponse<*>>> {
    override fun invoke(siContainerResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        val customerAccount = customerAccountResponse.data as CustomerAccount
        val retailer = response.data as RetailerLoginResponseVO
        val siContainer = siContainerResponse.data as DraftOrderUseCase.SiContainer
        // accountId!! throws NullPointerException for an account without an id, before any request
        // is made. Because this runs inside a flatMap, that becomes a stream error.
        return useCase.orderRepository.fetchOrder(customerAccount.accountId!!)
            .onErrorReturn(ChgOrderErrorFallback(useCase))
            .flatMap(ProvisionChgOrderStep(
                    useCase,
                    customerAccount, retailer, siContainer, isChargeable
                )::invoke)
    }
}

/*
 * Replaces any error from the order fetch with a SUCCESS response that carries a balance object
 * with no balance, so the change order chain keeps going instead of failing. It also marks the use
 * case as in progress.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.CustomerAccountBalanceResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus

/**
 * Error fallback for order fetch in provision change order.
 */
internal class ChgOrderErrorFallback(private val useCase: NewOrderUseCase) : Function1<Throwable, BaseResponse<CustomerAccountBalanceResponse>> {
    override fun invoke(it: Throwable): BaseResponse<CustomerAccountBalanceResponse> {
        useCase.setInProgress(true)
        val customerAccountBalanceResponse = CustomerAccountBalanceResponse()
        // A null balance sends ProvisionChgOrderStep to its other branch, which checks the
        // customer account's own balance.
        customerAccountBalanceResponse.accountBalance = null
        return BaseResponse<CustomerAccountBalanceResponse>().apply {
            this.responseStatus = ApiResponseStatus.SUCCESS
            metadata = null
            currentTime = System.currentTimeMillis()
            data = customerAccountBalanceResponse
        }
    }
}

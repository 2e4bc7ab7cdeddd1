package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import io.reactivex.ObservableSource

/**
 * Chaining step that ignores the incoming response and continues with getCustomerAccounts().
 */
internal class CustomerAccountUseCaseGetCustomerAccountsClosure2x2(private val useCase: CustomerAccountUseCase) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {
    override fun invoke(it: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        return useCase.getCustomerAccounts()
    }
}

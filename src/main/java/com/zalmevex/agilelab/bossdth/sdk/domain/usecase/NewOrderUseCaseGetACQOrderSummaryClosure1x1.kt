/*
 * For a customer-account response, loads the current SI and flatMaps each emission through
 * AcqOrderSummaryRequestMapper, together with the captured retailer login.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import io.reactivex.ObservableSource

class NewOrderUseCaseGetACQOrderSummaryClosure1x1(private val mNewOrderUsecase: NewOrderUseCase, val retailerLoginResponse: BaseResponse<*>) : Function1<BaseResponse<*>, ObservableSource<out BaseResponse<*>>> {

    override fun invoke(customerAccountResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        // The SI response is cast unchecked to the SiContainer type the mapper expects.
        return mNewOrderUsecase.draftOrderUseCase.getCurrentSi()
                .flatMap { AcqOrderSummaryRequestMapper(customerAccountResponse, retailerLoginResponse, mNewOrderUsecase).invoke(it as BaseResponse<DraftOrderUseCase.SiContainer>) }
    }
}

/*
 * Builds an AV PIN validation request from a retailer login response and a customer account, sends
 * it through the order repository and hands the result to AvPinResultMapper. The login response
 * and PIN are fixed at construction, and each customer response passed to invoke makes one
 * validation call.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvPinValidateRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import io.reactivex.ObservableSource

internal class AvPinRequestMapper(
        private val response: BaseResponse<*>, private val pin: String,
        private val newOrderUseCase: NewOrderUseCase
) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

    override fun invoke(customerContainer: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        val loginResponse = response.data as RetailerLoginResponseVO
        val customerAccount = (customerContainer.data as CustomerAccount)
        val avPinValidateRequest = AvPinValidateRequest()
        avPinValidateRequest.circle = loginResponse.circle
        // An mduId that is null, empty or only whitespace gives SDU, and any other value gives
        // MDU.
        avPinValidateRequest.dwellingType = if (customerAccount.mduId.isNullOrBlank()) "SDU" else "MDU"
        avPinValidateRequest.lapuNumber = loginResponse.lapuNumber
        avPinValidateRequest.pin = pin

        return newOrderUseCase.orderRepository.validateAvPin(avPinValidateRequest)
                .flatMap(AvPinResultMapper(newOrderUseCase)::invoke)
    }
}

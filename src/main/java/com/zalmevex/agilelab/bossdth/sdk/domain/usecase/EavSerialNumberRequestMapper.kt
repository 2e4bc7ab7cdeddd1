/*
 * Builds an EAV serial-number validation request from a retailer login response, a customer
 * account and a serial number. It sends the request through the order repository and passes the
 * result to EavSerialNumberResultMapper. Unlike the AV PIN path, circle and lapuNumber are
 * required here.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.ValidateEAVSerialNumberRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import io.reactivex.ObservableSource

internal class EavSerialNumberRequestMapper(
        private val response: BaseResponse<*>,
        private val serialNumber: String, private val newOrderUseCase: NewOrderUseCase
) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

    override fun invoke(customerContainer: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        val loginResponse = response.data as RetailerLoginResponseVO
        val customerAccount = (customerContainer.data as CustomerAccount)
        // The arguments go in constructor order: serial number, the fixed string MITRA, circle,
        // dwelling type and LAPU number. The !! on circle and lapuNumber throws if the login
        // response lacks either.
        val validateEAVSerialNumberRequest = ValidateEAVSerialNumberRequest(
                serialNumber,
                "MITRA",
                loginResponse.circle!!,
                // customers with an MDU id are multi-dwelling, the rest single-dwelling
                if (customerAccount.mduId.isNullOrBlank()) "SDU" else "MDU",
                loginResponse.lapuNumber!!
        )
        return newOrderUseCase.orderRepository.validateEavSerialNumber(validateEAVSerialNumberRequest)
                .flatMap(EavSerialNumberResultMapper(
                                newOrderUseCase
                        )::invoke)
    }
}

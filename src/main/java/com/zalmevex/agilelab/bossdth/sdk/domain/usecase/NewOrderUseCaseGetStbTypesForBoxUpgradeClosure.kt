/*
 * Checks the customer account's pin against the requested STB type, then asks the packs repository
 * for pack details for that type and pin.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import io.reactivex.ObservableSource

// Loads the set-top box types available for a box upgrade of the customer account.
internal class NewOrderUseCaseGetStbTypesForBoxUpgradeClosure(
        private val stbType:String?,
        private val useCase: NewOrderUseCase
    ) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

        override fun invoke(customerAccountResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
            // Only the case of a null pin with a present type gets the named error. A null stbType
            // fails at stbType!! with a NullPointerException instead, and inside flatMap either
            // error ends the stream.
            if ((customerAccountResponse.data as CustomerAccount).pin == null && stbType != null)
                throw Throwable("Invalid Customer State Info")
            return useCase.packsRepository.fetchPackDetails(
                stbType!!, (customerAccountResponse.data as CustomerAccount).pin!!
            )
        }
    }

/*
 * Reads the STB type and SI id directly from the CustomerAccountSi payload and passes them to
 * fetchPacks.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import io.reactivex.ObservableSource

// Fetches the PPV record for the set-top box and SI of the customer account.
internal class PpvCustomerAccountSiSource(
        private val useCase: NewOrderUseCase
    ) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

        override fun invoke(siContainerResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
            // Unlike PpvSiContainerSource, this uses no !!. A payload that is not a
            // CustomerAccountSi fails at the cast.
            return useCase.packsRepository.fetchPacks(
                (siContainerResponse.data as CustomerAccountSi).stbType,
                (siContainerResponse.data as CustomerAccountSi).siId
            )
        }
    }

/*
 * Subscribes a pack against an existing account. The flag becomes "Y" or "N" and the pin comes
 * from the captured account response. The STB type and customer class come from the SI emitted by
 * the customer account use case.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import io.reactivex.ObservableSource

// Loads the packs for a change order ("CHG") using the customer account's SI.
internal class PacksCustomerAccountSiSource(
        private val useCase: NewOrderUseCase,
        private val flag: Boolean,
        private val customerAccountResponse: BaseResponse<*>,
        private val packId: String
    ) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

        override fun invoke(siContainerResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
            // Needs a CustomerAccount with a non-null pin and a CustomerAccountSi payload, or a
            // cast or !! throws. The last argument is always null here, where the draft variant
            // passes a card group.
            return useCase.packsRepository.subscribePack(
                "CHG",
                if (flag) {
                    "Y"
                } else {
                    "N"
                },
                (customerAccountResponse.data as CustomerAccount).pin!!,
                (siContainerResponse.data as CustomerAccountSi).stbType,
                packId,
                (siContainerResponse.data as CustomerAccountSi?)?.customerClass,
                null
            )
        }
    }

/*
 * Draft-order counterpart of PacksCustomerAccountSiSource. It reads the STB type, customer class
 * and card group from the draft SiContainer and the pin from the captured account response, then
 * subscribes the pack.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import io.reactivex.ObservableSource

// Loads the packs for a new connection ("ACQ") using the draft order's SI.
internal class PacksSiContainerSource(
        private val useCase: NewOrderUseCase,
        private val flag: Boolean,
        private val customerAccountResponse: BaseResponse<*>,
        private val packId: String
    ) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

        override fun invoke(siContainerResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
            // stbDetail, its stbType and the account pin must all be present, or !! throws. A
            // missing avpin or cardGroup sends an empty string rather than null. A true flag gives
            // "Y" and a false flag gives "N".
            return useCase.packsRepository.subscribePack(
                "ACQ",
                if (flag) {
                    "Y"
                } else {
                    "N"
                },
                (customerAccountResponse.data as CustomerAccount).pin!!,
                (siContainerResponse.data as DraftOrderUseCase.SiContainer).stbDetail?.stbType!!,
                packId,
                (siContainerResponse.data as DraftOrderUseCase.SiContainer?)?.customerClass,
                (siContainerResponse.data as DraftOrderUseCase.SiContainer).avpin?.cardGroup
                    ?: ""
            )
        }
    }

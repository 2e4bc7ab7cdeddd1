package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import io.reactivex.ObservableSource

// Fetches the PPV record for the set-top box and SI of the draft order.
internal class PpvSiContainerSource(
        private val useCase: NewOrderUseCase
    ) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

        /**
         * Both casts and both !! throw when the data is not a SiContainer or when stbType or siId
         * is null. Inside flatMap this reaches subscribers as an error.
         */
        override fun invoke(siContainerResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
            return useCase.packsRepository.fetchPacks(
                (siContainerResponse.data as DraftOrderUseCase.SiContainer).stbDetail?.stbType!!,
                (siContainerResponse.data as DraftOrderUseCase.SiContainer).siId!!
            )
        }
    }

package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import io.reactivex.ObservableSource

// Picks the current SI from the draft order or from the customer account, then fetches its PPV record.
internal class NewOrderUseCaseGetPPVRecordPpvResponseClosure(
        private val fromDraft: Boolean,
        private val useCase: NewOrderUseCase
    ) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

        /**
         * The incoming response is ignored. Only fromDraft chooses the source of the current SI,
         * either the draft order or the customer account.
         */
        override fun invoke(response: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
            return if (fromDraft) {
                useCase.draftOrderUseCase.getCurrentSi()
                    .flatMap(PpvSiContainerSource(useCase)::invoke)
            } else {
                useCase.customerAccountUseCase.getCurrentSi()
                    .flatMap(PpvCustomerAccountSiSource(useCase)::invoke)
            }
        }
    }

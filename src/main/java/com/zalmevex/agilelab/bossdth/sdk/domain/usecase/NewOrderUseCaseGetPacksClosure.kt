/*
 * Chooses the SI source with fromDraft, then chains the pack subscription onto it. The customer
 * account response that started the call is passed on to the next step, which reads the account
 * pin from it.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import io.reactivex.ObservableSource

// Picks the current SI from the draft order or from the customer account, then loads its packs.
internal class NewOrderUseCaseGetPacksClosure(
        private val fromDraft: Boolean,
        private val useCase: NewOrderUseCase,
        private val flag: Boolean,
        private val packId: String
    ) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

        /**
         * customerAccountResponse must carry a CustomerAccount with a non-null pin, because both
         * follow-on sources cast it and unwrap the pin.
         */
        override fun invoke(customerAccountResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
            return if (fromDraft) {
                useCase.draftOrderUseCase.getCurrentSi()
                    .flatMap(PacksSiContainerSource(useCase,flag,customerAccountResponse, packId)::invoke)
            } else {
                useCase.customerAccountUseCase.getCurrentSi()
                    .flatMap(PacksCustomerAccountSiSource(useCase,flag,customerAccountResponse, packId)::invoke)
            }
        }
    }

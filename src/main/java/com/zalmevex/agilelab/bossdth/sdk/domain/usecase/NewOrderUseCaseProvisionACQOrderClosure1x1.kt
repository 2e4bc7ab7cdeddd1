/*
 * Wraps the provisioning step so it can follow the customer account lookup in a flatMap chain. The
 * captured retailer response, reference, flags, request type and location are bundled with the
 * incoming account response into a ProvisionRequestBuilder, which runs once the draft SI arrives.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.location.LocationData
import io.reactivex.ObservableSource

// Takes the draft order's current SI and provisions the new connection with it.
internal class NewOrderUseCaseProvisionACQOrderClosure1x1(
        private val useCase: NewOrderUseCase,
        private val retailerResponse: BaseResponse<*>,
        private val extraRef: String,
        private val flagOne: Boolean,
        private val flagTwo: Boolean,
        private val flagThree: Boolean,
        private val requestType: String?,
        private val location: LocationData?
    ) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

        override fun invoke(customerAccountResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
            // Here the SI comes only from the draft order, never from the customer account, unlike
            // the pack and PPV closures.
            return useCase.draftOrderUseCase.getCurrentSi().flatMap(ProvisionRequestBuilder(
                    customerAccountResponse,
                    retailerResponse,
                    extraRef,
                    useCase,
                    flagOne,
                    flagTwo,
                    flagThree,
                    requestType,
                    location
                )::invoke)
        }
    }

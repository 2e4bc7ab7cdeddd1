/*
 * Maps three responses into one ProvisionNewOrderRequest: account fields from the customer, circle
 * and LAPU number from the retailer, and device, slot and booking data from the draft SI
 * container. The request goes to orderRepository.provisionNewOrder. Each result then passes
 * through ProvisionResponseHandler, so customerAccountUseCase.invalidate runs after a SUCCESS
 * response.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.location.LocationData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder.ProvisionNewOrderRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder.ProvisionNewOrderSubscriber
import io.reactivex.ObservableSource

// Builds the new-order provisioning request from the customer, retailer and draft SI data and submits it.
internal class ProvisionRequestBuilder(
        private val customerAccountResponse: BaseResponse<*>,
        private val retailerResponse: BaseResponse<*>,
        private val extraRef: String,
        private val useCase: NewOrderUseCase,
        private val flagOne: Boolean,
        private val flagTwo: Boolean,
        private val flagThree: Boolean,
        private val requestType: String?,
        private val location: LocationData?
    ) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

        override fun invoke(siContainerResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
            // Each cast throws a ClassCastException if a response carries another payload type,
            // and that ends the stream with an error.
            val customer = customerAccountResponse.data as CustomerAccount
            val retailer = retailerResponse.data as RetailerLoginResponseVO
            val container = siContainerResponse.data as DraftOrderUseCase.SiContainer

            // A null landmark becomes fixed placeholder text, and an empty mduId becomes null. The
            // name is built as prefix#first#last, with "Mrs" when the prefix is null or empty. For
            // example, prefix "Mr", first "A" and last "B" give "Mr#A#B", and no prefix gives
            // "Mrs#A#B". stateCode and counter are read from the use case when invoke runs, not
            // when the builder is created. The subscriber list always holds one entry, and a null
            // location leaves latitude, longitude and accuracy null.
            return useCase.orderRepository.provisionNewOrder(
                ProvisionNewOrderRequest(
                    retailer.circle,
                    customer.accountId,
                    customer.rtn,
                    customer.address1,
                    customer.address2,
                    customer.alternateRtn,
                    customer.dob,
                    customer.email,
                    customer.landmark ?: "Empty Landmark from server",
                    extraRef,
                    retailer.lapuNumber,
                    (customerAccountResponse.data as CustomerAccount).mduId
                        ?.takeIf { it.isNotEmpty() },
                    "${customer.namePrefix?.takeIf { it.isNotEmpty() } ?: "Mrs"}#${customer.firstName}#${customer.lastName}",
                    useCase.stateCode,
                    customer.pin,
                    useCase.counter,
                    listOf(
                        ProvisionNewOrderSubscriber(
                            container.avpin?.avpin,
                            container.stbDetail?.stbCategory,
                            container.stbDetail?.stbType
                        )
                    ),
                    flagOne,
                    flagTwo,
                    flagThree,
                    requestType,
                    container.slot?.slotStartTime,
                    container.slot?.slotEndTime,
                    container.bookingReferenceId,
                    location?.latitude,
                    location?.longitude,
                    location?.accuracy
                )
            ).map(ProvisionResponseHandler(useCase)::invoke)
        }
    }

/*
 * Builds a PPV acquisition order from the customer account, retailer and SI container responses,
 * submits it, and hands the result to PpvOrderSummaryStep. The selected PPV bundles are grouped by
 * event category, and each group becomes one Subscriber listing that group's bundles. The
 * transaction id, total amount and reference pass unchanged to the summary step.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.PPVOrderSubmitRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.PPVOrderSubmitRequest.Subscriber

import io.reactivex.ObservableSource

/**
 * Builds the PPV order request with the selected events grouped by category and submits it.
 */
internal class NewOrderUseCaseRequestPPVNewOrderSubmissionClosure1x1x1(
    private val customerAccountResponse: BaseResponse<*>,
    private val response: BaseResponse<*>,
    private val transactionId: String,
    private val totalAmount: String,
    private val useCase: NewOrderUseCase,
    private val reference: String?
) : Function1<BaseResponse<*>, ObservableSource<out BaseResponse<*>>> {
    override fun invoke(siContainerResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        // These casts are unchecked, so a response holding null or another data type throws here,
        // and the error reaches the subscriber as a stream error.
        val customerAccount = customerAccountResponse.data as CustomerAccount
        val retailer = response.data as RetailerLoginResponseVO
        val siContainer = siContainerResponse.data as DraftOrderUseCase.SiContainer
        val subscribers = ArrayList<Subscriber>()
        // With no selected bundles, the safe calls skip the loop and the request carries an empty
        // subscriber list. groupBy keeps the order in which categories first appear: bundles in
        // categories A, B, A give two subscribers, A with two details and B with one.
        siContainer.selectedPPVBundles?.groupBy {
            it.eventCategory
        }?.iterator()?.let { it ->
            while (it.hasNext()) {
                val next = it.next()
                val orderDetails = ArrayList<Subscriber.OrderDetail>()
                // Each price goes through Double first, so "99.50" becomes 99, with the fraction
                // dropped rather than rounded.
                next.value.forEach { ppvBundle ->
                    orderDetails.add(
                        Subscriber.OrderDetail(
                            eventEndDate = ppvBundle.endTime,
                            eventName = ppvBundle.packName,
                            eventStartDate = ppvBundle.startTime,
                            networkId = ppvBundle.networkId,
                            price = ppvBundle.price.toDouble().toInt(),
                            tariffId = ppvBundle.tariffId
                        )
                    )
                }
                // Every subscriber gets the same SI number: the account id, then "-00", then the
                // SI index. Account 123 with index 1 gives "123-001".
                subscribers.add(
                    Subscriber(
                        contentType = next.key,
                        orderDetails = orderDetails,
                        siNumber = "${customerAccount.accountId}-00${siContainer.siIndex}"
                    )
                )
            }
        }
        // totalOrderValue is truncated the same way, so "250.75" gives 250. A non-numeric amount
        // throws NumberFormatException.
        val ppvOrderSubmitRequest = PPVOrderSubmitRequest(
            accountId = customerAccount.accountId,
            circle = retailer.circle,
            lapuNumber = retailer.lapuNumber,
            lapuTransactionId = transactionId,
            orderActionTypes = "ACQ",
            subscribers = subscribers,
            totalOrderValue = totalAmount.toDouble().toInt()
        )
        return useCase.orderRepository.submitPpvOrder(ppvOrderSubmitRequest).flatMap(PpvOrderSummaryStep(
                useCase,
                totalAmount,
                siContainer,
                customerAccount,
                transactionId,
                reference
            )::invoke)
    }
}

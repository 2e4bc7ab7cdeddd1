/*
 * Converts the PPV submit result into a single summary emission. On SUCCESS it invalidates the
 * customer account and emits a PPVOrderSummaryResponse built from the returned order id and the
 * values passed in. On any other status it fails the stream with a message saying the request was
 * taken.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.PPVOrderSummaryResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder.ProvisionNewOrderResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Turns the PPV order submit response into an order summary.
 */
internal class PpvOrderSummaryStep(
    private val useCase: NewOrderUseCase,
    private val totalAmount: String,
    private val siContainer: DraftOrderUseCase.SiContainer,
    private val account: CustomerAccount,
    private val transactionId: String,
    private val reference: String?
) : Function1<BaseResponse<*>, ObservableSource<out BaseResponse<*>>> {
    /**
     * Observable.create runs the block only on subscription, and any exception thrown inside it is
     * delivered to the subscriber as an error.
     */
    override fun invoke(ppvResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        return Observable.create { emitter ->
            if (ppvResponse.baseResponseStatus == ApiResponseStatus.SUCCESS) {
                // The account is invalidated before the summary is built, so it fires even if the cast or
                // toInt below throws.
                useCase.customerAccountUseCase.invalidate()
                val orderId =
                    (ppvResponse.data as ProvisionNewOrderResponse).orderId
                // updatedLapuBalance is filled from reference, and the summary items are the same
                // selected bundle list that built the request.
                val ppvOrderSummaryResponse =
                    PPVOrderSummaryResponse(
                        orderId = orderId,
                        transactionId = transactionId,
                        customerAccountID = account.accountId,
                        totalAmount = totalAmount.toInt(),
                        updatedLapuBalance = reference,
                        orderSummaryItems = siContainer.selectedPPVBundles
                    )
                emitter.onNext(BaseResponse(ppvOrderSummaryResponse))
            } else {
                // A non-SUCCESS status becomes an error with a user-facing message instead of the
                // response itself, so the response details never reach the subscriber.
                emitter.onError(
                    Throwable("We have taken your request.You will receive sms once booking is done")
                )
            }
            emitter.onComplete()
        }
    }
}

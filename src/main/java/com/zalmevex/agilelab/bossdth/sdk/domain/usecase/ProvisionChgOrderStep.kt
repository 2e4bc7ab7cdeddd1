/*
 * Decides whether the account can pay for the change order and, if it can, submits the order. When
 * the balance response holds a balance, that figure is compared with the order amount; otherwise
 * the customer account's own balance is used. A shortfall records the missing amount and throws.
 * Enough balance clears the charge amount, checks the order id and submits the request, mapping
 * the reply through the matching mapper.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.CustomerAccountBalanceResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder.ChangeOrderProvisionRequest
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Checks the account balance against the order amount and submits the change order provision request.
 */
internal class ProvisionChgOrderStep(
    private val useCase: NewOrderUseCase,
    private val account: CustomerAccount,
    private val retailer: RetailerLoginResponseVO,
    private val siContainer: DraftOrderUseCase.SiContainer,
    private val isChargeable: Boolean
) : Function1<BaseResponse<*>, ObservableSource<out BaseResponse<*>>> {
    override fun invoke(it: BaseResponse<*>): Observable<BaseResponse<*>> {
        // This branch is taken only for non-null data with a non-null balance, so the response
        // from ChgOrderErrorFallback always goes to the else branch.
        if (it.data != null && (it.data as CustomerAccountBalanceResponse).accountBalance != null) {
            // A non-numeric balance string makes toFloat throw. For example, an order of 500
            // against a balance of "320.5" gives a shortfall of 179.5, which is passed to
            // AppUtils.roundUpFloat with 2, followed by the error below.
            if (useCase.orderAmount > (it.data as CustomerAccountBalanceResponse).accountBalance!!.toFloat()) {
                // Only this branch sets canInvalidate: false on a shortfall, true when the balance
                // is enough.
                useCase.customerAccountUseCase.setCanInvalidate(false)
                useCase.setChargeAmount(
                    AppUtils.roundUpFloat(
                        useCase.orderAmount - (it.data as CustomerAccountBalanceResponse).accountBalance!!.toFloat(),
                        2
                    ))
                throw Throwable("Customer Account balance is ₹" + useCase.getChargeAmount() + " less than required!\n\nPlease recharge first.")
            }
            useCase.customerAccountUseCase.setCanInvalidate(true)
            useCase.setChargeAmount(null)
            // stateCode serves as the order id; a null or empty value stops the request here.
            val orderId = useCase.stateCode
            if (orderId == null || orderId.isEmpty()) {
                throw Throwable("No Order ID Found.")
            }
            // The SI number is "00" plus the SI index, so index 2 gives "002". Each !! throws
            // NullPointerException if that field is missing.
            val changeOrderProvisionRequest =
                ChangeOrderProvisionRequest(
                    account.circle!!,
                    account.accountId!!,
                    retailer.lapuNumber!!,
                    account.rtn!!,
                    orderId,
                    "00" + siContainer.siIndex,
                    useCase.orderAmount,
                    isChargeable
                )
            return useCase.orderRepository.submitChangeOrderProvision(changeOrderProvisionRequest)
                .map(ChgWithChargeResponseMapper(useCase)::invoke)
        } else {
            // Here accountBalance!! throws if the account has no balance. An order amount equal to
            // the balance passes the check.
            if (useCase.orderAmount > account.accountBalance!!) {
                useCase.setChargeAmount(
                    AppUtils.roundUpFloat(
                        useCase.orderAmount - account.accountBalance!!,
                        2
                    ))
                throw Throwable("Customer Account balance is ₹" + useCase.getChargeAmount() + " less than required!\n\nPlease recharge first.")
            }
            useCase.setChargeAmount(null)
            val orderId = useCase.stateCode
            if (orderId == null || orderId.isEmpty()) {
                throw Throwable("No Order ID Found.")
            }
            val changeOrderProvisionRequest =
                ChangeOrderProvisionRequest(
                    account.circle!!,
                    account.accountId!!,
                    retailer.lapuNumber!!,
                    account.rtn!!,
                    orderId,
                    "00" + siContainer.siIndex,
                    useCase.orderAmount,
                    isChargeable
                )
            return useCase.orderRepository.submitChangeOrderProvision(changeOrderProvisionRequest)
                .map(ChgWithoutChargeResponseMapper(useCase)::invoke)
        }
    }
}

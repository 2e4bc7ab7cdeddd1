/*
 * Fetches a customer's payment history: it first loads the customer account, then asks the payment
 * history repository for records of the given type under that account's ID.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.PaymentHistoryRepository
import io.reactivex.Observable

class PaymentHistoryUseCase(
    private val customerAccountUseCase: CustomerAccountUseCase,
    private val paymentHistoryRepository: PaymentHistoryRepository
) {
    fun fetchPaymentHistory(historyType: String): Observable<BaseResponse<*>> {
        return customerAccountUseCase.getCustomerAccount()
            .flatMap {
                val customerContainer = it
                val customerAccount =
                    customerContainer.data as CustomerAccount
                // A null or empty accountId stops the chain here, the thrown Throwable reaches
                // subscribers as an error, and the repository is never called.
                if (customerAccount.accountId.isNullOrEmpty())
                    throw Throwable("Invalid Customer Account ID")
                paymentHistoryRepository.fetchPaymentHistory(
                    customerAccount.accountId!!,
                    historyType
                )
            }
    }
}

/*
 * Declares one payment-history read.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import io.reactivex.Observable

/**
 * Payment history.
 */
interface PaymentHistoryRepository {
    /**
     * Both identifiers are nullable, so the compiler lets callers pass either one or neither.
     */
    fun fetchPaymentHistory(customerNo: String?, customerIdentifier: String?): Observable<BaseResponse<*>>
}

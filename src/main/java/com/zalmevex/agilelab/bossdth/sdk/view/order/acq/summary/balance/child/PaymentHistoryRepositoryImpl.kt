/*
 * Implements PaymentHistoryRepository by passing the account id to the API service's payment
 * history call and running that call through the executeRequest helper from BaseRepository.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance.child

import com.zalmevex.agilelab.bossdth.sdk.data.repository.BaseRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.PaymentHistoryRepository
import io.reactivex.Observable

class PaymentHistoryRepositoryImpl : BaseRepository(), PaymentHistoryRepository {

    /**
     * accountId must be non-null, since the !! throws NullPointerException otherwise; paymentType
     * is not used.
     */
    override fun fetchPaymentHistory(accountId: String?, paymentType: String?): Observable<BaseResponse<*>> {
        // The request is tagged PROVISION_SERVICE_REQUEST for executeRequest. The returned
        // Observable carries the BaseResponse as received.
        return executeRequest<BaseResponse<*>>(apiService.fetchPaymentHistory(accountId!!), NetworkTaskType.PROVISION_SERVICE_REQUEST)
    }
}

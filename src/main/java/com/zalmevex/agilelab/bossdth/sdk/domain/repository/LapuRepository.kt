package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvailableAvPinRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuRechargeRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuTransactionHistoriesRequestVO

import io.reactivex.Observable

/**
 * Lapu recharge, transactions, and available AV pins.
 */
interface LapuRepository {
    /**
     * Response data is untyped; callers cast it to the expected type.
     */
    fun fetchAvailableAvPins(request: AvailableAvPinRequest): Observable<BaseResponse<*>>

    /**
     * Submits one Lapu recharge request.
     */
    fun submitLapuRecharge(request: LapuRechargeRequestVO): Observable<BaseResponse<*>>

    /**
     * Query is fully described by the request object.
     */
    fun fetchLapuTransactionHistories(request: LapuTransactionHistoriesRequestVO): Observable<BaseResponse<*>>

    /**
     * Synchronous and keyed by customerNo, with no result to observe.
     */
    fun clearLapuCache(customerNo: String)
}

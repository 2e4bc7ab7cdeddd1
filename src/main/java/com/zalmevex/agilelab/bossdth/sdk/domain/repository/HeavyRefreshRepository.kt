package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import io.reactivex.Observable

/**
 * Refresh of heavy data for one customer number.
 */
interface HeavyRefreshRepository {
    /**
     * customerNumber is non-null; no other input narrows the refresh.
     */
    fun refreshHeavyData(customerNumber: String): Observable<BaseResponse<*>>
}

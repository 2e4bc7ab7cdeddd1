/*
 * Sends one refreshHeavySubscriber call for a customer number through the inherited
 * executeRequest, tagged HEAVY_REFRESH, and returns the Observable that executeRequest gives back.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.HeavyRefreshRepository
import io.reactivex.Observable

class HeavyRefreshRepositoryImpl : BaseRepository(), HeavyRefreshRepository {

    override fun refreshHeavyData(customerNumber: String): Observable<BaseResponse<*>> =
        executeRequest<BaseResponse<*>>(apiService.refreshHeavySubscriber(customerNumber), NetworkTaskType.HEAVY_REFRESH)
}

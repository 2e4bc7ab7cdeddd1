package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import io.reactivex.Observable

/**
 * Subscribe, fetch packs, active packs.
 */
interface PacksRepository {
    /**
     * Neither identifier may be null.
     */
    fun fetchPacks(customerNo: String, customerIdentifier: String): Observable<BaseResponse<*>>
    fun fetchActivePacks(customerNo: String): Observable<BaseResponse<*>>
    fun fetchPackDetails(customerNo: String, identifier: String): Observable<BaseResponse<*>>
    fun fetchPackById(packId: String): Observable<BaseResponse<*>>
    /**
     * Only the last two arguments may be null.
     */
    fun subscribePack(
        customerNo: String,
        packId: String,
        packName: String,
        mediaItemId: String,
        mediaItemPrice: String,
        categoryId: String?,
        channel: String?,
    ): Observable<BaseResponse<*>>
}

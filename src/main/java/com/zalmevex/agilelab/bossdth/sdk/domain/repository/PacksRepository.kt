package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import io.reactivex.Observable

/**
 * Subscribe, fetch packs, active packs.
 */
interface PacksRepository {
    /**
     * Neither identifier may be null.
     */
    fun fetchPacks(customerNo: String, customerIdentifier: String): Observable<*>
    fun fetchActivePacks(customerNo: String): Observable<*>
    fun fetchPackDetails(customerNo: String, identifier: String): Observable<*>
    fun fetchPackById(packId: String): Observable<*>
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
    ): Observable<*>
}

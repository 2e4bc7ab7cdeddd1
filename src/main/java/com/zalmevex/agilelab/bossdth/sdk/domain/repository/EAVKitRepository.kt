package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.EAVKitRequest

import io.reactivex.Observable

/**
 * EAV kit submission.
 */
interface EAVKitRepository {
    /**
     * Emits an untyped result that callers must cast.
     */
    fun submitEavKit(request: EAVKitRequest): Observable<*>
}

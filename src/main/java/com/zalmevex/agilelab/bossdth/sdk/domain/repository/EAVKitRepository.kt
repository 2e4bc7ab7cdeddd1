package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.EAVKitRequest

import io.reactivex.Observable

/**
 * EAV kit submission.
 */
interface EAVKitRepository {
    /**
     * Emits a response whose data callers must cast.
     */
    fun submitEavKit(request: EAVKitRequest): Observable<BaseResponse<*>>
}

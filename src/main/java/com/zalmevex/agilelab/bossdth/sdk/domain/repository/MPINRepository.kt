/*
 * Declares MPIN operations: a status read with no parameters and two writes driven by request
 * objects, all returning untyped BaseResponse streams.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mpin.ChangeMPRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mpin.UpdateAndResetMPINRequestVO

import io.reactivex.Observable

/**
 * Retailer MPIN change / update.
 */
interface MPINRepository {
    /**
     * Takes no arguments, so whose MPIN status is read is left to the implementation.
     */
    fun fetchMpinStatus(): Observable<BaseResponse<*>>
    fun changeMpin(request: ChangeMPRequestVO): Observable<BaseResponse<*>>
    fun updateAndResetMpin(request: UpdateAndResetMPINRequestVO): Observable<BaseResponse<*>>
}

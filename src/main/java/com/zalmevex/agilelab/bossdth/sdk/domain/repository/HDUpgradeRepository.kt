/*
 * Declares two submissions, a box upgrade and a service request. Each returns an untyped
 * BaseResponse stream whose data the caller casts.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.ServiceRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.BoxUpgradeSubmitRequest

import io.reactivex.Observable

/**
 * HD upgrade submissions.
 */
interface HDUpgradeRepository {
    fun submitBoxUpgrade(request: BoxUpgradeSubmitRequest): Observable<BaseResponse<*>>
    fun submitServiceRequest(request: ServiceRequest): Observable<BaseResponse<*>>
}

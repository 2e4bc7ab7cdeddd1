/*
 * Singleton callback for a BaseResponse of any type argument. Its invoke hands the response
 * straight to onBookingReferenceResult.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

object OrderViewModelSetBookingReferenceIdClosure : (BaseResponse<*>) -> Unit {
    override fun invoke(p1: BaseResponse<*>) {
        onBookingReferenceResult(p1)
    }

    fun onBookingReferenceResult(response: BaseResponse<*>) {}
}

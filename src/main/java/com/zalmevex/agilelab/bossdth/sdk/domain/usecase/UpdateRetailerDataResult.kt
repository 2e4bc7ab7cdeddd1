/*
 * Ends an emitter-backed observable with one success flag: true when the response carries data,
 * false when data is null, and in both cases completes right after that single emission.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import io.reactivex.ObservableEmitter

internal class UpdateRetailerDataResult(
    private val emitter: ObservableEmitter<BaseResponse<*>>
) : (BaseResponse<*>) -> Unit {

    override fun invoke(response: BaseResponse<*>) {
        if (response.data != null) {
            emitter.onNext(BaseResponse(true))
            emitter.onComplete()
        } else {
            emitter.onNext(BaseResponse(false))
            emitter.onComplete()
        }
    }
}

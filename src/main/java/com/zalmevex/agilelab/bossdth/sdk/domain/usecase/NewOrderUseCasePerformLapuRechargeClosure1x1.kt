/*
 * Returns the recharge response it receives unchanged, as a pass-through mapping function.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

internal  object NewOrderUseCasePerformLapuRechargeClosure1x1 : (BaseResponse<*>) -> BaseResponse<*> {
        override fun invoke(lapuResponse: BaseResponse<*>): BaseResponse<*> = lapuResponse
    }

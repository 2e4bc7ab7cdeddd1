/*
 * OTP verification callback that takes any response and does nothing.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

internal object VerifyOtpObserver : (BaseResponse<*>) -> Unit {
    override fun invoke(response: BaseResponse<*>) = Unit
}

/*
 * Turns any session response into BaseResponse(true) when its data is non-null and false
 * otherwise; isRetailerLoggedIn maps through it.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO

internal object RetailerLoggedInMapper : (BaseResponse<*>) -> BaseResponse<Boolean> {

    override fun invoke(sessionResponse: BaseResponse<*>) =
        BaseResponse(sessionResponse.data != null)
}

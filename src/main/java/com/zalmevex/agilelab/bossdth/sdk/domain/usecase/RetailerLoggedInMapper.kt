package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO

/**
 * Logged in means the stored profile has data; no field inside it is checked.
 */
internal object RetailerLoggedInMapper : (BaseResponse<RetailerLoginResponseVO>) -> BaseResponse<Boolean> {

    override fun invoke(sessionResponse: BaseResponse<RetailerLoginResponseVO>) =
        BaseResponse(sessionResponse.data != null)
}

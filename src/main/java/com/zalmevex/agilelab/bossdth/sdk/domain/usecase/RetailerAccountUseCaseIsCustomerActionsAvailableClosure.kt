/*
 * Maps a session response to BaseResponse(true) only when its data, client menu and
 * customerActions are all non-null.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO

internal object RetailerAccountUseCaseIsCustomerActionsAvailableClosure : (BaseResponse<RetailerLoginResponseVO>) -> BaseResponse<Boolean> {

    /**
     * A null at any level gives false, e.g. data present but clientMenu null.
     */
    override fun invoke(sessionResponse: BaseResponse<RetailerLoginResponseVO>) =
        if (sessionResponse.data != null
            && sessionResponse.data?.clientMenu != null
            && sessionResponse.data?.clientMenu?.customerActions != null
        ) BaseResponse(true)
        else BaseResponse(false)
}

/*
 * Builds the request that registers an FCM token from a retailer login response, then returns the
 * repository call that sends it; as a function type it can be passed straight to a flatMap that
 * follows the login step.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import io.reactivex.ObservableSource
import java.util.HashMap

internal class RegisterFcmTokenStep(
    private val fcmId: String,
    private val useCase: RetailerAccountUseCase
) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

    override fun invoke(retailerAccountResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        val requestRegisterFcmId = HashMap<String, String>()
        requestRegisterFcmId["fcmId"] = fcmId
        // The cast fails if data is null or another type, and the !! below throws if lapuNumber is
        // null.
        val retailerLoginResponseVO = retailerAccountResponse.data as RetailerLoginResponseVO
        requestRegisterFcmId["lapuNumber"] = retailerLoginResponseVO.lapuNumber!!
        return useCase.retailerAccountRepository.registerFCMToken(requestRegisterFcmId)
    }
}

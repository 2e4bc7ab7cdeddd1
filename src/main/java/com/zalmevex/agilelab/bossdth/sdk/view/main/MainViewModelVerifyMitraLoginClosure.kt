/*
 * Mapping step that returns the login response unchanged. As a side effect, it registers a
 * non-empty token on the IO scheduler, and the result goes to the two token loggers.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

internal class MainViewModelVerifyMitraLoginClosure(private val token: String?, private val model: MainViewModel) : (BaseResponse<*>) -> BaseResponse<*> {
    override fun invoke(it: BaseResponse<*>): BaseResponse<*> {
        try {
            if (!token.isNullOrEmpty()) {
                model.retailerAccountUseCase.registerFCMToken(token!!)
                    .subscribeOn(Schedulers.io())
                    .subscribe(TokenRegistrationLogger::invoke, TokenRegistrationErrorLogger::invoke)
            }
        } catch (exception: Exception) {
            // Setup failures are only logged at debug level, and the response is still returned.
            Timber.d(Throwable("getInstanceId failed MITRA, Google play services might be disabled${exception.localizedMessage}"))
        }
        return it
    }
}

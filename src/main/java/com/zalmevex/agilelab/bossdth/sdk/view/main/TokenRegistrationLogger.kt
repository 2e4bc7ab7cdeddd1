/*
 * Success consumer for token registration that logs at info or error level depending on the
 * response's Boolean data.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import timber.log.Timber

internal object TokenRegistrationLogger : (BaseResponse<out Any?>) -> Unit {
    fun logTokenRegistration(response: BaseResponse<out Any?>) {
        // data must be a non-null Boolean, otherwise the cast throws.
        if (response.data as Boolean) {
            Timber.i("(Login) Firebase Token registered, MITRA")
        } else {
            Timber.e("(Login, api) Unable to register Firebase Token, MITRA")
        }
    }

    override fun invoke(response: BaseResponse<out Any?>) = logTokenRegistration(response)
}

/*
 * Logs whether the server reported token registration as done, based on the response's data read
 * as a Boolean.
 */
package com.zalmevex.agilelab.bossdth.sdk

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import timber.log.Timber

internal object MBossSDKCompanionUpdateMitraFcmTokenClosure1x1 : (BaseResponse<*>) -> Unit {
    /**
     * The cast needs data to be a non-null Boolean; true logs at info level and false at warn
     * level.
     */
    override fun invoke(response: BaseResponse<*>): Unit =
        if(response.data as Boolean) {
            Timber.i("(Messaging Service hook) Firebase Token updated and registered")
        } else {
            Timber.w("(Messaging Service hook, api) Unable to register Firebase Token")
        }
}

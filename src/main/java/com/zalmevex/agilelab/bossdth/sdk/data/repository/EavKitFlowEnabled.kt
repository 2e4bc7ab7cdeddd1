/*
 * Maps the cached config response to its enableEAVFLow value for isEAVKitFlowEnabled; with no
 * config the emitted data is null, because no default applies. One shared instance is reused.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import io.reactivex.functions.Function

internal class EavKitFlowEnabled : Function<Any, BaseResponse<*>> {
    override fun apply(responseVO: Any): BaseResponse<*> {

        return BaseResponse(((responseVO as BaseResponse<*>).data as ConfigResponseVO?)?.enableEAVFLow)
    }

    companion object {
        val instance = EavKitFlowEnabled()
    }
}

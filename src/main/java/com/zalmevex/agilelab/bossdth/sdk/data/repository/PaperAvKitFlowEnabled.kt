/*
 * Maps the cached config to enablePhysicalAVKitFlow for isPaperAVKitFlowEnabled; unlike the
 * leaflet and segmented-offer mappers it has no false fallback, so a missing config yields null
 * data.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import io.reactivex.functions.Function

internal class PaperAvKitFlowEnabled : Function<Any, BaseResponse<*>> {
    override fun apply(responseVO: Any): BaseResponse<*> {

        return BaseResponse(((responseVO as BaseResponse<*>).data as ConfigResponseVO?)?.enablePhysicalAVKitFlow)
    }

    companion object {
        val instance = PaperAvKitFlowEnabled()
    }
}

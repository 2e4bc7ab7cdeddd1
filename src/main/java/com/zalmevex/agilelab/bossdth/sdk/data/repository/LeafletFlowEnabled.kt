/*
 * Maps the cached config to its isLeafletFlowEnabled flag and falls back to false when the config
 * or the flag is null, so subscribers never receive null data; one shared instance serves all
 * calls.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import io.reactivex.functions.Function

internal class LeafletFlowEnabled : Function<Any, BaseResponse<*>> {
    override fun apply(responseVO: Any): BaseResponse<*> {

        return BaseResponse(((responseVO as BaseResponse<*>).data as ConfigResponseVO?)?.isLeafletFlowEnabled ?: false)
    }

    companion object {
        val instance = LeafletFlowEnabled()
    }
}

/*
 * Maps the cached config to activeSegmentedOffer and substitutes false when the config or the
 * field is null; getSegmentedOfferEnabled uses the companion instance.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import io.reactivex.functions.Function

internal class SegmentedOfferEnabled : Function<Any, BaseResponse<*>> {
    override fun apply(responseVO: Any): BaseResponse<*> {

        return BaseResponse(((responseVO as BaseResponse<*>).data as ConfigResponseVO?)?.activeSegmentedOffer ?: false)
    }

    companion object {
        val instance = SegmentedOfferEnabled()
    }
}

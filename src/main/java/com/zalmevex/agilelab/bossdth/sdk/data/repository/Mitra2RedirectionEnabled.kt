/*
 * Maps the cached config to a Pair of mitraRedirectionImageUrl (first) and mitraRedirectionAppUrl
 * (second). Each side is null on its own when the config or that field is missing, but the Pair
 * itself is never null.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import io.reactivex.functions.Function

internal class Mitra2RedirectionEnabled : Function<Any, BaseResponse<*>> {
    override fun apply(responseVO: Any): BaseResponse<*> {
        val data = Pair(
            ((responseVO as BaseResponse<*>).data as ConfigResponseVO?)?.mitraRedirectionImageUrl,
            ((responseVO as BaseResponse<*>).data as ConfigResponseVO?)?.mitraRedirectionAppUrl
        )
        return BaseResponse(data)
    }

    companion object {
        val instance = Mitra2RedirectionEnabled()
    }
}

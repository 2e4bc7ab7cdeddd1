/*
 * Each method ignores its arguments, stores nothing and returns a new BaseResponse that keeps its
 * default status, message and data.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.persistence

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

internal class MemoryCacheImpl : MemoryCache {
    override fun getCachedValue(key: String): BaseResponse<Any?> = BaseResponse()

    override fun clearCache(): BaseResponse<Any?> = BaseResponse()

    override fun putCachedValue(key: String, value: Any): BaseResponse<Any?> = BaseResponse()
}

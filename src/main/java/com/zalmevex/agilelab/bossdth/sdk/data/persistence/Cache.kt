/*
 * Shared contract for caches; each operation returns its outcome and status in a BaseResponse.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.persistence

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

interface Cache {
    fun getCachedValue(key: String): BaseResponse<Any?>
    fun clearCache(): BaseResponse<Any?>
    fun putCachedValue(key: String, value: Any): BaseResponse<Any?>
}

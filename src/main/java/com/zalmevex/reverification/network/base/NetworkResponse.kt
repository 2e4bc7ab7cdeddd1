/*
 * Models a call's result as a wrapped Retrofit response, an error with a code and parsed body, or
 * a failure.
 */
package com.zalmevex.reverification.network.base

import com.zalmevex.reverification.data.BaseResponse
import retrofit2.Response

sealed class NetworkResponse<out T> {
    data class Success<out T>(val response: Response<@UnsafeVariance T>) : NetworkResponse<T>()
    data class Error<out T>(
        val errorCode: Int,
        val errResponse: BaseResponse<*>?,
        var msg: String?
    ) : NetworkResponse<T>()
    /**
     * With out variance, Nothing lets one Failure fit any T.
     */
    data class Failure(val errorCode: Int, val msg: String?) : NetworkResponse<Nothing>()
}

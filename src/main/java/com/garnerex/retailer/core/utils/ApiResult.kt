/*
 * Wraps an API call's state: Success holds data and a hash with an empty message and code, Error
 * holds a message, and Loading holds nothing.
 */
package com.garnerex.retailer.core.utils

sealed class ApiResult<T>(
    val data: T? = null,
    val message: String? = null,
    val code: String? = null,
    val hash: String? = null,
) {

    class Success<T>(data: T, hash: String?) : ApiResult<T>(data, "", "", hash)
    class Error<T>(message: String, data: T? = null, code: String? = null) :
        ApiResult<T>(data, message, code, null)

    class Loading<T> : ApiResult<T>()
}

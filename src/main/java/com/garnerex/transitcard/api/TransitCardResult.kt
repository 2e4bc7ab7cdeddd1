/*
 * Wraps an operation's outcome as Success, Error, Loading or DoNothing, each carrying nullable
 * data, message, code and hash fields.
 */
package com.garnerex.transitcard.api

sealed class TransitCardResult<T>(val data: T? = null, val message: String? = null, val code: String? = null, val hash: String? = null){

    /**
     * Success sets message and code to empty strings, not null.
     */
    class Success<T>(data: T, hash: String?): TransitCardResult<T>(data = data, message = "", code = "", hash = hash)
    class Error<T>(message: String, data: T? = null, code: String? = null): TransitCardResult<T>(data = data, message = message, code = code)
    class Loading<T>(): TransitCardResult<T>()
    class DoNothing<T>(): TransitCardResult<T>()

}

/*
 * Models the states of a load-cash call; out T lets a subtype's result serve as its supertype's.
 */
package com.garnerex.loadcash.api

sealed class LoadCashResult<out T>(
    val data: T? = null,
    val message: String? = null,
    val code: String? = null,
    val isForDialog: Boolean = false,
) {
    /**
     * Success sets message and code to empty strings, while Loading and DoNothing leave them null.
     */
    class Success<T>(data: T) : LoadCashResult<T>(data = data, message = "", code = "")
    class Loading<T : Any> : LoadCashResult<T>()
    class Error<T>(message: String, data: T? = null, code: String? = null, isForDialog: Boolean) : LoadCashResult<T>(data = data, message = message, code = code, isForDialog = isForDialog)
    class DoNothing<T> : LoadCashResult<T>()
}

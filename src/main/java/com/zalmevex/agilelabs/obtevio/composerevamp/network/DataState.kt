/*
 * Models a result as loading, success carrying untyped data (not T), or an error wrapping an
 * exception.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.network

sealed class DataState<out R> {
    data class Success<out T>(val data:Any?):DataState<T>()
    data class Error(val exception: Exception): DataState<Nothing>()
    object Loading : DataState<Nothing>()
}

package com.zalmevex.agilelabs.obtevio.digitalstoresdk.network

/**
 * Receives the outcome of a digital store request: the parsed response or an error message.
 */
interface DSOnWebServiceListener<T> {
    fun onSuccess(response: T?)
    fun onError(errorMessage: String?)
}

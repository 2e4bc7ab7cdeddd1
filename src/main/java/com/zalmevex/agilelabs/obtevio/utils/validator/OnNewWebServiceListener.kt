/*
 * Callback contract for a web-service call that delivers either a response object or an error
 * message.
 */
package com.zalmevex.agilelabs.obtevio.utils.validator

interface OnNewWebServiceListener<T> {
    fun onSuccess(response: Any?)
    fun onError2(error:String)
}

/*
 * Wraps an API outcome. Success carries data and a hash with empty message and code, Error carries
 * a message, and Loading and DoNothing carry nothing.
 */
package com.garnerex.aeps.feature.microatm.api

sealed class MAtmResult<out T>(val data: T? = null, val message: String? = null, val code: String? = null,val hash:String?=null) {

    class Success<out T>(data: T?,hash:String?) : MAtmResult<T>(data,"","",hash)

    class Error<out T>(message: String, data: T? = null, code: String? = null) : MAtmResult<T>(data, message, code)

    class Loading<out T> : MAtmResult<T>()

    class DoNothing<out T> : MAtmResult<T>()
}

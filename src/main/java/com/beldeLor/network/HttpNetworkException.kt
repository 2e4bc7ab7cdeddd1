/*
 * Exception that carries an error code and message taken from an HttpResponse's status. When the
 * response or its status is null, it uses ResponseConfig's UNKOWN_ERROR code and message instead.
 * Otherwise it copies the status's error code, message and error list.
 */
package com.beldeLor.network

import com.beldeLor.network.http.HttpResponse
import com.beldeLor.network.util.ResponseConfig

class HttpNetworkException(response: HttpResponse<*>?) : Exception() {
    val code : Int
    val errorMessage : String?
    private var errors: List<*>? = null

    init {
        if (response?.status == null) {
            /*Default Error Handling if there is no response status*/
            errorMessage = ResponseConfig.ResponseError.UNKOWN_ERROR.message
            code = ResponseConfig.ResponseError.UNKOWN_ERROR.code
        } else {
            val status = response.status
            code = status!!.errorCode
            errorMessage = status.errorMessage
            errors = status.errors
        }
    }
}

/*
 * Models a call's outcome as a Success holding the Retrofit response, an Error with a code, an
 * optional BaseResponse and a message, or a Failure that extends NetworkResponse<Nothing> and so
 * fits any T.
 */
package com.zalmevex.agilelabs.obtevio.networkController

import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import retrofit2.Response

sealed class NetworkResponse<out T> {

    data class Success<out T>(val response: Response<out T>) : NetworkResponse<T>()


    data class Error<out T>(val errorCode: Int, val errResponse: BaseResponse<*>?, var msg: String?) :
        NetworkResponse<T>()
    data class Failure(val errorCode: Int, val msg: String?) : NetworkResponse<Nothing>()
}

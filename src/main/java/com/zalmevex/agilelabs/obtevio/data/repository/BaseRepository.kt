/*
 * Wraps Retrofit calls in a NetworkResponse so that callers never see raw exceptions, except
 * coroutine cancellation. invokeNetworkCall sorts each outcome into Success, Failure or Error,
 * using the HTTP code, the BaseResponse status code and any thrown exception. doNetworkCall then
 * rewrites only Error results: it fills msg from the server's status message or error description,
 * or from a fixed fallback chosen by HTTP code. Subclasses can reach only doNetworkCall, because
 * invokeNetworkCall is private.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import android.util.Log
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.Response

open class BaseRepository {
    /**
     * Every thrown Throwable except cancellation becomes a Failure, with synthetic codes 1001,
     * 1002 and 1111 that lie outside the HTTP status range.
     */
    private suspend fun <T> invokeNetworkCall(function: suspend () -> Response<T>): NetworkResponse<T> {
        return try {
            val response = function.invoke()
            if (response.isSuccessful) {
                // Unchecked cast: a 2xx body that is null or is not a BaseResponse throws here,
                // and that throw ends as the generic Failure 1111 in the catch below.
                val bean = response.body() as BaseResponse<T>
                // Success needs both HTTP 200 and status code "0". For example, a 201 with code
                // "0", or a 200 with code "1" or with no status, becomes a Failure that carries
                // the server message or the retry text.
                if (response.code() == 200 && bean.status?.code.equals("0")) {
                    NetworkResponse.Success(response)
                } else {
                    NetworkResponse.Failure(
                        response.code(),
                        bean.status?.message
                            ?: "Something unexpected happened, please retry."
                    )
                }
            } else {
                // For a non-2xx response, the error body is parsed as an untyped BaseResponse so
                // that doNetworkCall can read its status code, message and error description.
                try {
                    val type =
                        object : TypeToken<BaseResponse<*>>() {}.type
                    val errorResponse = Gson().fromJson(
                        response.errorBody()?.charStream(),
                        type
                    ) as BaseResponse<*>?
                    NetworkResponse.Error(
                        response.code(),
                        errorResponse, errorResponse?.status?.message
                    )
                } catch (e: IOException) {
                    // If reading the error body fails, the HTTP reason phrase is used as the
                    // message.
                    NetworkResponse.Failure(response.code(), response.message())
                }
            }

        } catch(exception : Throwable){
            // Cancellation is rethrown so that the coroutine stops instead of resolving to a
            // Failure; the new exception drops the original message and cause.
            when (exception) {
                is CancellationException ->
                    throw CancellationException()
                is ConnectException -> {
                    NetworkResponse.Failure(
                        1001,
                        "We are not able to reach server. Please check your internet connection."
                    )
                }
                is SocketTimeoutException -> {
                    NetworkResponse.Failure(
                        1002,
                        "We are facing timeout. Please check your connection or try again."
                    )
                }
                is HttpException -> {
                    // Uses the HTTP code and its reason phrase, and falls back to fixed text when
                    // the phrase is empty.
                    NetworkResponse.Failure(
                        exception.code(),
                        if (exception.message().isNullOrEmpty()) "Something went wrong! Please try again" else exception.message()
                    )
                }
                else -> {
                    // Anything not matched above, including the cast failure on a 2xx body, is
                    // logged and reported as 1111.
                    Log.e("Exception occur", "Error: ${exception.message}")
                    NetworkResponse.Failure(1111, "Something went wrong! Please try again")
                }
            }
        }
    }
    /**
     * Only Error results change; Success and Failure come back exactly as invokeNetworkCall built
     * them. The Error's msg is overwritten in place, so the same object is returned.
     */
    suspend fun <T : Any> doNetworkCall(function: suspend () -> Response<T>) : NetworkResponse<T> {
        val response = invokeNetworkCall(function)
        if (response is NetworkResponse.Error) {
            // Exact codes are matched before the ranges, so 401, 403, 404 and 503 never fall into
            // the 4xx or 5xx branches.
            when (response.errorCode) {
                403 -> {
                    if (!response.errResponse?.status?.message.isNullOrEmpty()) {
                        response.msg = response.errResponse?.status?.message
                    } else {
                        response.msg = "Access Denied. User is unauthorized."
                    }
                }
                401 -> {
                    if (!response.errResponse?.status?.message.isNullOrEmpty()) {
                        response.msg = response.errResponse?.status?.message
                    } else {
                        response.msg = "Your session has expired, please login again."
                    }
                }
                // 404 and 503 ignore any server body and become Failure 1111, so callers see them
                // the same way as an unexpected exception.
                404 -> {
                    return NetworkResponse.Failure(1111, "Something went wrong! Please try again")
                }
                503 -> {
                    return NetworkResponse.Failure(1111, "Something went wrong! Please try again")
                }
                in 400..499 -> {
                    // Other 4xx codes keep the server's status message when it is present; a 422
                    // with an empty message, for example, gets the generic retry text.
                    if (!response.errResponse?.status?.message.isNullOrEmpty()) {
                        response.msg = response.errResponse?.status?.message
                    } else {
                        response.msg = "Something went wrong! Please try again"
                    }
                }
                in 500..599 -> {
                    // For 5xx, the server's status code chooses the text: "1" and unknown codes
                    // use the status message, while "2" and "101" use the error description, and
                    // each has its own fallback. For example, a 500 with code "2" and no
                    // description yields the update prompt.
                    when(response.errResponse?.status?.code){
                        "1"->{
                            if(!response.errResponse?.status?.message.isNullOrEmpty()){
                                response.msg = response.errResponse?.status?.message
                            }else{
                                response.msg = "Something went wrong! Please try again"
                            }
                        }
                        "2"->{
                            if(!response.errResponse?.status?.error?.description.isNullOrEmpty()){
                                response.msg = response.errResponse?.status?.error?.description
                            }else{
                                response.msg = "A new version is available. Please update!"
                            }
                        }
                        "101"->{
                            if(!response.errResponse?.status?.error?.description.isNullOrEmpty()){
                                response.msg = response.errResponse?.status?.error?.description
                            }else{
                                response.msg = "Server is not reachable! Please try again later."
                            }

                        }
                        else->{
                            if(!response.errResponse?.status?.message.isNullOrEmpty()){
                                response.msg = response.errResponse?.status?.message
                            }else{
                                response.msg = "Server is not reachable! Please try again later."
                            }
                        }
                    }
                }
            }
        }
        // An Error whose code matches none of the cases above keeps the status message set in
        // invokeNetworkCall.
        return response
    }
}

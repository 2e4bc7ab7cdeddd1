/*
 * Wraps Retrofit calls made from coroutines and turns every outcome into a NetworkResponse. An
 * HTTP 200 becomes Success, and a non-2xx reply becomes Error carrying its parsed error body.
 * Other 2xx codes, unreadable error bodies and thrown exceptions become Failure, except
 * cancellation, which is rethrown. doNetworkCall and doNetworkCallV2 are the public entry points.
 * Each first runs its private invoke counterpart, then rewrites an Error's message by HTTP code,
 * or swaps the Error for a generic Failure on 404 and 503.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.exception.GenericException
import com.zalmevex.reverification.network.base.NetworkResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Open so subclasses can pass their Retrofit suspend functions to the public wrappers; it holds no
 * fields, so nothing carries over between calls.
 */
open class BaseRepository {

    /*business error handling*/
    private suspend fun <T> invokeNetworkCall(function: suspend () -> Response<T>): NetworkResponse<T> =
        try {
            // The request runs inside the try, so any exception it throws is mapped by the catch
            // at the end instead of reaching the caller.
            val response = function()
            if (response.isSuccessful) {
                val authResponse: BaseResponse<*> = response.body() as BaseResponse<*>
                // isSuccessful covers 200..299, but only exactly 200 yields Success; a 201 or 204
                // becomes a Failure with the body's status message, or the retry text when that
                // message is null.
                if (response.code() == 200) {
                    NetworkResponse.Success(response)
                } else {
                    NetworkResponse.Failure(
                        response.code(),
                        authResponse.status?.message
                            ?: "Something unexpected happened, please retry."
                    )
                }
            } else {
                // For non-2xx replies the error body is parsed as a BaseResponse with an unknown
                // payload type; the anonymous TypeToken subclass captures that generic type for
                // Gson.
                val gson = Gson()
                val type = object : TypeToken<BaseResponse<*>>() {}.type
                // Malformed JSON raises a Gson runtime exception rather than an IOException, so it
                // reaches the outer catch and ends in the code 1111 branch.
                try {
                    var errorResponse: BaseResponse<*>? =
                        gson.fromJson(response.errorBody()?.charStream(), type)


                    // The Error keeps the raw HTTP code so doNetworkCall can branch on it; its
                    // message starts as the body's status message and may be null, as the whole
                    // payload is when Gson reads an empty body.
                    NetworkResponse.Error(
                        response.code(),
                        errorResponse,
                        errorResponse?.status?.message
                    )

                } catch (e: IOException) {
                    // An IOException while reading the body falls back to the HTTP reason phrase.
                    NetworkResponse.Failure(response.code(), response.message())
                }
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown rather than mapped, so the calling coroutine still ends
            // cancelled instead of receiving a Failure.
            if (e is CancellationException) {
                throw CancellationException()
            } else if (e is ConnectException) {
                // Connect failures get the fixed code 1001, and timeouts get 1002 below, because
                // there is no HTTP status to report.
                NetworkResponse.Failure(
                    1001,
                    "We are not able to reach server. Please check your internet connection."
                )
            } else if (e is SocketTimeoutException) {
                NetworkResponse.Failure(
                    1002,
                    "We are facing timeout. Please check your connection or try again."
                )
            } else if (e is HttpException) {
                // An HttpException keeps its HTTP code and uses its message only when that message
                // is not empty.
                NetworkResponse.Failure(e.code(), if (!e.message().isNullOrEmpty()) e.message() else "Something went wrong! Please try again")
            } else {
                // Any other throwable is logged and reported with code 1111 and the generic retry
                // text.
                Timber.e("Exception occur", "Error: ${e.message}")
                NetworkResponse.Failure(1111, "Something went wrong! Please try again")
            }

        }

    /*business error handling v2*/
    private suspend fun <T> invokeNetworkCallV2(function: suspend () -> Response<T>): NetworkResponse<T> =
        try {
            // Follows invokeNetworkCall step for step except at the two points noted below.
            val response = function()
            if (response.isSuccessful) {
                response.body()
                if (response.code() == 200) {
                    NetworkResponse.Success(response)
                } else {
                    // A 2xx other than 200 takes its message from the HTTP reason phrase, not from
                    // a status message in the body.
                    NetworkResponse.Failure(
                        response.code(),
                        response.message() ?: "Something unexpected happened, please retry."
                    )
                }
            } else {
                // Error-body parsing and its IOException fallback are the same as in
                // invokeNetworkCall.
                val gson = Gson()
                val type = object : TypeToken<BaseResponse<*>>() {}.type
                try {
                    val errorResponse: BaseResponse<*>? =
                        gson.fromJson(response.errorBody()?.charStream(), type)


                    NetworkResponse.Error(
                        response.code(),
                        errorResponse,
                        errorResponse?.status?.message
                    )

                } catch (e: IOException) {
                    NetworkResponse.Failure(response.code(), response.message())
                }
            }
        } catch (e: Throwable) {
            // Only V2 checks for GenericException, and it does so before the cancellation check;
            // it maps to code 1111 with the exception's own errorMessage when that is non-empty.
            if (e is GenericException) {
                NetworkResponse.Failure(
                    1111,
                    if (!e.errorMessage.isNullOrEmpty()) e.errorMessage else "Something went wrong! Please try again"
                )
            } else if (e is CancellationException) {
                throw CancellationException()
            } else if (e is ConnectException) {
                NetworkResponse.Failure(
                    1001,
                    "We are not able to reach server. Please check your internet connection."
                )
            } else if (e is SocketTimeoutException) {
                NetworkResponse.Failure(
                    1002,
                    "We are facing timeout. Please check your connection or try again."
                )
            } else if (e is HttpException) {
                NetworkResponse.Failure(e.code(), if (!e.message().isNullOrEmpty()) e.message() else "Something went wrong! Please try again")
            } else {
                Timber.e("Exception occur", "Error: ${e.message}")
                NetworkResponse.Failure(1111, "Something went wrong! Please try again")
            }

        }

    /**
     * Request Type -> Generic Api
     * Error Code exceptions handled accordingly
     */
    suspend fun <T> doNetworkCall(function: suspend () -> Response<T>): NetworkResponse<T> {
        // Only Error results are post-processed; Success and Failure, including every exception
        // mapping, pass through unchanged.
        val response = invokeNetworkCall(function)
        if (response is NetworkResponse.Error) {
            // The single codes come before the ranges because when takes the first match;
            // otherwise 403 and 503 would fall into the 4xx and 5xx ranges.
            when (response.errorCode) {
                403 -> {
                    // For 403, and for 401 below, a non-empty server message is kept; only a null
                    // or empty one is replaced by the fixed access or session text.
                    response.msg = if (!response.errResponse?.status?.message.isNullOrEmpty()) {
                        response.errResponse?.status?.message
                    } else {
                        "Access Denied. User is unauthorized."
                    }
                }

                401 -> {
                    response.msg = if (!response.errResponse?.status?.message.isNullOrEmpty()) {
                        response.errResponse?.status?.message
                    } else {
                        "Your session has expired, please login again."
                    }
                }

                // 404 and 503 discard the Error and return a generic Failure with code 1111, so
                // the caller loses the parsed error body and the HTTP code.
                404 -> {
                    return NetworkResponse.Failure(
                        1111,
                        "Something went wrong! Please try again"
                    )
                }

                503 -> {
                    return NetworkResponse.Failure(
                        1111,
                        "Something went wrong! Please try again"
                    )
                }

                in 400..499 -> {
                    // Example: a 422 whose body has no status message ends as Error(422) with the
                    // generic retry text.
                    response.msg = if (!response.errResponse?.status?.message.isNullOrEmpty()) {
                        response.errResponse?.status?.message
                    } else {
                        "Something went wrong! Please try again"
                    }
                }

                in 500..599 -> {
                    // In the 5xx range, a body status code equal to the string "1" chooses the
                    // retry text as the fallback, and any other code or a missing body chooses the
                    // unreachable-server text. For example, a 500 with an empty body ends with
                    // "Server is not reachable! Please try again later."
                    if (response.errResponse?.status?.code == "1") {
                        response.msg = if (!response.errResponse?.status?.message.isNullOrEmpty()) {
                            response.errResponse?.status?.message
                        } else {
                            "Something went wrong! Please try again"
                        }
                    } else {
                        response.msg = if (!response.errResponse?.status?.message.isNullOrEmpty()) {
                            response.errResponse?.status?.message
                        } else {
                            "Server is not reachable! Please try again later."
                        }
                    }
                }
            }
        }
        // Codes that match no branch, such as 3xx, return the Error with its parsed message
        // untouched.
        return response
    }

    /**
     * Request Type -> V2 Generic Api
     * Error Code exceptions handled accordingly
     */
    suspend fun <T> doNetworkCallV2(function: suspend () -> Response<T>): NetworkResponse<T> {
        // The mapping below repeats doNetworkCall branch for branch, so a change to one does not
        // reach the other.
        val response = invokeNetworkCallV2(function)
        if (response is NetworkResponse.Error) {
            when (response.errorCode) {
                403 -> {
                    response.msg = if (!response.errResponse?.status?.message.isNullOrEmpty()) {
                        response.errResponse?.status?.message
                    } else {
                        "Access Denied. User is unauthorized."
                    }
                }

                401 -> {
                    response.msg = if (!response.errResponse?.status?.message.isNullOrEmpty()) {
                        response.errResponse?.status?.message
                    } else {
                        "Your session has expired, please login again."
                    }
                }

                404 -> {
                    return NetworkResponse.Failure(
                        1111,
                        "Something went wrong! Please try again"
                    )
                }

                503 -> {
                    return NetworkResponse.Failure(
                        1111,
                        "Something went wrong! Please try again"
                    )
                }

                in 400..499 -> {
                    response.msg = if (!response.errResponse?.status?.message.isNullOrEmpty()) {
                        response.errResponse?.status?.message
                    } else {
                        "Something went wrong! Please try again"
                    }
                }

                in 500..599 -> {
                    // As in doNetworkCall, a non-empty server message wins in both 5xx
                    // sub-branches, and only the fallback text depends on the status code.
                    if (response.errResponse?.status?.code == "1") {
                        response.msg = if (!response.errResponse?.status?.message.isNullOrEmpty()) {
                            response.errResponse?.status?.message
                        } else {
                            "Something went wrong! Please try again"
                        }
                    } else {
                        response.msg = if (!response.errResponse?.status?.message.isNullOrEmpty()) {
                            response.errResponse?.status?.message
                        } else {
                            "Server is not reachable! Please try again later."
                        }
                    }
                }
            }
        }
        // A GenericException raised by the request has already become a Failure in
        // invokeNetworkCallV2, so it never reaches the code switch above.
        return response
    }
}

/*
 * Turns a Retrofit call into a LoadCashResult. A successful response with a body becomes Success.
 * Any other response becomes Error, built from the error body's meta description and code, or from
 * the HTTP status text and code if that body cannot be read. Exceptions thrown by the call itself
 * are not returned as results; callers must catch them.
 */
package com.garnerex.loadcash.repository

import com.zalmevex.apblib.util.LogUtils
import com.garnerex.loadcash.api.LoadCashResult
import com.garnerex.loadcash.others.util.TAG
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

abstract class LoadCashBaseApiResponse {

    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): LoadCashResult<T> {
        return try {
            val response = apiCall()
            if (response.isSuccessful && response.body() != null) {
                response.headers()
                LoadCashResult.Success(response.body()!!)
            } else {
                try {
                    // false only for 401 responses
                    val is401 = response.code() != 401
                    // Expects an error body shaped like {"meta":{"description":…,"code":…}}; a
                    // missing body, bad JSON or an absent key throws and drops to the fallback
                    // below.
                    val jObjError = JSONObject(response.errorBody()!!.charStream().readText())
                    val meta = jObjError.getJSONObject("meta")
                    val errMsg = meta.getString("description")
                    val errCode = meta.getString("code")
                    error(errMsg, errCode, is401)
                } catch (e: Exception) {
                    if (e.message != null)
                        LogUtils.errorLog(TAG, "value = " + e.message, e)
                    // Fallback: HTTP status text and status code, with retry always false.
                    error(response.message(), response.code().toString(), false)
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown unchanged so coroutine cancellation still propagates; every
            // other failure is rethrown as IllegalStateException carrying its message.
            if (e is CancellationException) throw e
            val message = e.message ?: e.toString();
            throw IllegalStateException(message.toString())
        }
    }

    private fun <T> error(errMsg: String, errCode: String = "-1", retry: Boolean): LoadCashResult<T> {
        return LoadCashResult.Error(errMsg, null, errCode, retry)
    }

}

/*
 * Wraps a Retrofit call so it always yields a TransitCardResult. A successful body becomes
 * Success, carrying the response's hash header. Any failure becomes Error, with a description and
 * a code. On success the body is reserialised with Gson and its meta object is checked: an
 * expired-session meta turns the call into an error, and otherwise any token in meta is saved to
 * shared preferences. For failed responses the description and code come from the error body's
 * meta, falling back to the HTTP message and status. Thrown exceptions get code -1.
 */
package com.garnerex.transitcard.respository

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.LogUtils
import com.garnerex.transitcard.api.TransitCardResult
import com.garnerex.transitcard.others.constants.TransitCardConstants.Companion.CODE_MITRA_SESSION_EXPIRED
import com.garnerex.transitcard.others.constants.TransitCardConstants.Companion.CODE_STATUS_FAILED
import com.garnerex.transitcard.others.constants.TransitCardConstants.Companion.KEY_CODE
import com.garnerex.transitcard.others.constants.TransitCardConstants.Companion.KEY_DESCRIPTION
import com.garnerex.transitcard.others.constants.TransitCardConstants.Companion.KEY_META
import com.garnerex.transitcard.others.constants.TransitCardConstants.Companion.KEY_STATUS
import com.garnerex.transitcard.others.constants.TransitCardConstants.Companion.KEY_TOKEN
import com.garnerex.transitcard.others.util.TAG
import com.google.gson.Gson
import kotlin.io.readText
import org.json.JSONObject
import retrofit2.Response

abstract class TransitCardBaseApiResponse {

    suspend fun <T> safeApiCall(function: suspend () -> Response<T>): TransitCardResult<T> {
        return try {
            val response = function.invoke()
            // A successful response with no body, such as HTTP 204, gives null here. It goes to
            // the error branch, where it ends as error("<status message>", "204").
            val body = if (response.isSuccessful) response.body() else null

            if (body != null) {
                val hash = response.headers()["hash"]
                // Validating the meta object for session expiry and updating the token
                try {
                    // The Gson round-trip lets the body be inspected as JSON without knowing T.
                    // The Success returned below still carries the original typed body.
                    val result = Gson().toJson(body)
                    val responseObject = JSONObject(result)
                    if (responseObject.has(KEY_META)) {
                        val metaObject = responseObject.getJSONObject(KEY_META)
                        if (isSessionExpired(metaObject)) {
                            // This returns from safeApiCall itself, so no Success is produced and
                            // the token is not updated. The description is read from the top
                            // level, not from meta.
                            return error(getMessage(responseObject), CODE_MITRA_SESSION_EXPIRED)
                        }
                        updateMitraToken(metaObject)
                    }
                } catch (e: Exception) {
                    // Any parse failure here is logged and ignored, so the body is still returned
                    // as Success.
                    LogUtils.errorLog(TAG, "")
                }
                TransitCardResult.Success(body, hash)
            } else {
                try {
                    // This expects an error body holding meta.description and meta.code. A missing
                    // body, non-JSON text or a missing key throws and drops to the HTTP fallback
                    // below.
                    JSONObject(response.errorBody()?.charStream()?.readText().toString()).getJSONObject("meta")
                        .let {
                            error(it.getString("description"), it.getString("code"))
                        }
                } catch (e: Exception) {
                    // For example, a 500 response with a plain-text body yields the status message
                    // as description and "500" as code.
                    error(response.message(), response.code().toString())
                }
            }
        } catch (e: Exception) {
            // Covers exceptions thrown by the call itself, such as network failures. The code
            // defaults to "-1".
            error(e.message ?: e.toString())
        }
    }

    private fun <T> error(
        description: String,
        code: String = "-1",
    ): TransitCardResult<T> =
        TransitCardResult.Error(description, code = code)

    private fun getMessage(jsonObject: JSONObject): String = jsonObject.optString(KEY_DESCRIPTION)

    /**
     * True only when status is "1" and code is "999998". Missing keys never match.
     */
    private fun isSessionExpired(jsonObject: JSONObject): Boolean {
        val code = jsonObject.optString(KEY_CODE)
        return jsonObject.optString(KEY_STATUS) == CODE_STATUS_FAILED && code == CODE_MITRA_SESSION_EXPIRED
    }

    /**
     * Saves the token only when meta carries the key. Otherwise the stored token is left as it
     * was.
     */
    private fun updateMitraToken(jsonObject: JSONObject) {
        if (jsonObject.has(KEY_TOKEN)) {
            val newToken = jsonObject.optString(KEY_TOKEN)
            APBSharedPrefrenceUtil.putToken(newToken)
        }
    }
}

/*
 * Turns a Retrofit call into an MAtmResult. A successful response with a body is turned into JSON
 * so its meta block can be checked for an expired session and a new token, and it then becomes
 * Success along with the KEY_HASH header. Other responses are read from their error body, and
 * thrown exceptions become Error results.
 */
package com.garnerex.aeps.feature.microatm.repository

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.LogUtils
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.google.gson.Gson

import org.json.JSONObject

import retrofit2.Response

abstract class BaseApiResponse {
    private fun <T> error(message: String, code: String = "-1"): MAtmResult<T> =
        MAtmResult.Error(message, code = code)

    private fun getMessage(responseJson: JSONObject) =
        responseJson.optString(MAtmConstants.KEY_DESCRIPTION)

    /**
     * True only when the meta status is CODE_STATUS_FAILED and the meta code is
     * CODE_MITRA_SESSION_EXPIRED; optString returns an empty string for a missing key instead of
     * throwing.
     */
    private fun isSessionExpired(responseJson: JSONObject): Boolean {
        val code = responseJson.optString(MAtmConstants.KEY_CODE)
        return responseJson.optString(MAtmConstants.KEY_STATUS) == MAtmConstants.CODE_STATUS_FAILED
                && code == MAtmConstants.CODE_MITRA_SESSION_EXPIRED
    }

    /**
     * Saves a token only when the meta block carries KEY_TOKEN, so responses without one leave the
     * stored token unchanged.
     */
    private fun updateMitraToken(jsonData: JSONObject) {
        if (jsonData.has(MAtmConstants.KEY_TOKEN)) {
            APBSharedPrefrenceUtil.putToken(jsonData.optString(MAtmConstants.KEY_TOKEN))
        }
    }

    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): MAtmResult<T> {
        try {
            val response = apiCall.invoke()
            if (response.isSuccessful) {
                val data = response.body()
                val resp = response.headers()
                val ts = resp.get(MAtmConstants.KEY_HASH)
                if (data != null) {
                    try {
                        // Gson turns the typed body back into JSON so the meta block can be read
                        // without knowing T; if this fails, the failure is only logged and the
                        // body is still returned as Success.
                        val jsonData = JSONObject(Gson().toJson(data))
                        if (jsonData.has(MAtmConstants.KEY_META)) {
                            val responseJson =
                                jsonData.getJSONObject(MAtmConstants.KEY_META)
                            if (isSessionExpired(responseJson)) {
                                return error(
                                    message = getMessage(responseJson),
                                    code = MAtmConstants.CODE_MITRA_SESSION_EXPIRED
                                )
                            }
                            // Runs only after the expiry check has passed, so an expired-session
                            // response never stores a token.
                            updateMitraToken(responseJson)
                        }
                    } catch (e: Exception) {
                        LogUtils.errorLog(TAG, "")
                    }
                    return MAtmResult.Success(data, ts)
                }
            }
            // Reached for non-2xx responses and also for 2xx responses with a null body; in that
            // second case errorBody is null, the !! throws, and the catch below builds the result.
            try {
                return run {
                    val jsonObj = JSONObject(response.errorBody()!!.charStream().readText())
                    val hasMetaData = jsonObj.has(MAtmConstants.KEY_META)
                    val hasExp = jsonObj.has(MAtmConstants.KEY_EXP)
                    when {
                        hasMetaData -> run {
                            val jsonObjNew =
                                jsonObj.getJSONObject(MAtmConstants.KEY_META)
                            return error(
                                jsonObjNew.getString(MAtmConstants.KEY_DESCRIPTION),
                                jsonObjNew.getString(MAtmConstants.KEY_CODE)
                            )
                        }

                        // An error body with KEY_EXP but no meta block is reported as an expired
                        // session, using the KEY_EXP text as the message.
                        hasExp -> return error(
                            jsonObj.getString(MAtmConstants.KEY_EXP),
                            MAtmConstants.CODE_MITRA_SESSION_EXPIRED
                        )

                        else -> {
                            run {
                                val metaObj =
                                    jsonObj.getJSONObject(MAtmConstants.KEY_META)
                                return error(
                                    MAtmConstants.SOMETHING_WENT_WRONG,
                                    metaObj.getString(MAtmConstants.KEY_CODE)
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.message?.let { MAtmLogger.e(TAG, it, e) }
                // Any failure while reading the error body, such as a missing description or code,
                // falls back to the HTTP message and the status code as text, e.g. "500".
                return error(response.message(), response.code().toString())
            }
        } catch (e: Exception) {
            // Failures of the call itself, such as network errors, get the default code "-1" from
            // error().
            return error(e.message ?: e.toString())
        }
    }
}

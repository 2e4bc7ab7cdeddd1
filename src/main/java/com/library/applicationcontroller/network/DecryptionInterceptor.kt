/*
 * Replaces the body of each successful response with its decrypted text. intercept lets the
 * request proceed, reads the whole body once and decrypts it with NativeEncryptionUtils for the
 * configured app name. When getStatusCode finds status.code equal to "200", overrideStatusCode
 * rewrites it, and the response is rebuilt with the original or defaulted content type. With
 * decryption disabled, every successful response throws.
 */
package com.library.applicationcontroller.network

import android.content.Context
import android.text.TextUtils
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * OkHttp interceptor that handles response decryption
 */
class DecryptionInterceptor(
    private val context: Context,
    private val applicationName: NativeEncryptionUtils.APP_NAME,
    private val decryptionEnabled: Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Non-2xx responses keep their original, still-encrypted body.
        if (!response.isSuccessful) {
            return response
        }

        val builder = response.newBuilder()
        var contentType = response.header("Content-Type")
        if (TextUtils.isEmpty(contentType)) {
            contentType = "application/json"
        }
        val responseBody = response.body
        // string() consumes the body, so the rebuilt response below must carry a new one.
        val encryptedResponse: String? = responseBody?.string()

        val decryptResponse: String = when {
            decryptionEnabled -> {
                val decrypted: String = try {
                    NativeEncryptionUtils.decryptToString(context, encryptedResponse, applicationName)
                } catch (e: Exception) {
                    // A failed decryption yields an empty body instead of failing the call.
                    e.printStackTrace()
                    ""
                }
                // A "200" status code in the decrypted payload is replaced with "9999"
                if (decrypted.isNotEmpty() && getStatusCode(decrypted) == "200") {
                    overrideStatusCode(decrypted)
                } else {
                    decrypted
                }
            }

            else -> throw IllegalArgumentException("No decryption strategy!")
        }

        builder.body(
            decryptResponse.toResponseBody(
                contentType?.let { it.toMediaTypeOrNull() }
            )
        )

        return builder.build()
    }

    /**
     * Null, non-JSON text, or a payload without status.code all give an empty string, so such
     * payloads skip the override.
     */
    private fun getStatusCode(decryptResponse: String?): String {
        return try {
            JSONObject(decryptResponse ?: "")
                .getJSONObject("status")
                .getString("code")
        } catch (_: Throwable) {
            ""
        }
    }

    private fun overrideStatusCode(decryptResponse: String): String {
        return try {
            // The code is changed inside the parsed payload, and the whole payload is returned.
            val root = JSONObject(decryptResponse)
            // put changes the nested object that root holds, so root.toString() carries the new
            // code; e.g. {"status":{"code":"200"}} becomes {"status":{"code":"9999"}}.
            root.getJSONObject("status")
                .put("code", "9999")
            root.toString()
        } catch (_: Throwable) {
            decryptResponse
        }
    }
}

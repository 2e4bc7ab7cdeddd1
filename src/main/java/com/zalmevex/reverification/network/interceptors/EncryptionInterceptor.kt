/*
 * Encrypts the body of each non-GET request. The body text goes through NativeEncryptionUtils for
 * the configured app name, and the Base64 result replaces the original body.
 */
package com.zalmevex.reverification.network.interceptors

import android.content.Context
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import com.zalmevex.reverification.network.base.BaseInterceptor
import com.zalmevex.reverification.util.requestBodyToString
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import timber.log.Timber

internal open class EncryptionInterceptor(private val context: Context, private val appName: String) :
    BaseInterceptor() {
    override fun prepareRequest(oldRequest: Request): Request {
        var newRequest = oldRequest
        // GET requests carry no body, so they pass through unchanged.
        if (oldRequest.method != "GET") {
            val newRequestBuilder = oldRequest.newBuilder()
            val oldRequestBodyString = requestBodyToString(oldRequest.body)
            val encryptedString = NativeEncryptionUtils.encryptToBase64(
                context, oldRequestBodyString,
                NativeEncryptionUtils.APP_NAME.valueOf(appName)
            )
            if ("release".equals("debug", ignoreCase = true)) {
                Timber.tag("LOG").d("ENCRYPTED REQUEST: %s", encryptedString)
            }
            // The ciphertext is labelled as JSON, and a null result from the encryptor becomes an
            // empty body rather than failing the request.
            val newBody = RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                encryptedString ?: ""
            )
            log("oldRequestString", "::$oldRequestBodyString")
            log("encryptedString", "::$encryptedString")
            // The original method and headers are kept, so only the payload changes.
            newRequest = newRequestBuilder.method(oldRequest.method, newBody).build()
        }
        return newRequest
    }

    fun log(tag: String, text: String) {
        // No-op.
    }
}

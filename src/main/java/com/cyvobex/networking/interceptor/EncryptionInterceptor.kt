/*
 * Replaces the body of every non-GET request with its encrypted Base64 form, keeping the method,
 * URL and headers of the original request.
 */
package com.cyvobex.networking.interceptor

import android.content.Context
import android.util.Log

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import com.library.applicationcontroller.network.retrofit2.helper.bodyToString

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class EncryptionInterceptor(): BaseInterceptor() {
    private var context: Context? = null

    override fun rewriteRequest(oldRequest: Request): Request {

        if (oldRequest.method == "GET") {
            return oldRequest
        }

        val builder = oldRequest.newBuilder()
        // bodyToString returns an empty string when the body is missing, so bodiless non-GET
        // requests are still passed to encryption.
        val oldRequestString = oldRequest.body.bodyToString()

        val encryptedString = NativeEncryptionUtils.encryptToBase64(
            context, oldRequestString, NativeEncryptionUtils.APP_NAME.MITRA
        )

        // build type of this module
        if ("release".equals(
                "debug",
                ignoreCase = true
            )
        ) {
            Log.d("LOG", "ENCRYPTED REQUEST: $encryptedString")
        }

        // A null encryption result becomes an empty body, and the content type stays JSON even
        // though the payload is Base64 text.
        val body: RequestBody = (encryptedString ?: "").toRequestBody(
            "application/json;charset=UTF-8".toMediaTypeOrNull())

        logField("oldRequestString", "::$oldRequestString")
        logField("encryptedString", "::$encryptedString")

        // builder.method keeps the original HTTP method while swapping in the new body.
        return builder.method(oldRequest.method, body).build()
    }

    // intentionally does nothing
    fun logField(key: String?, text: String) {
    }

}

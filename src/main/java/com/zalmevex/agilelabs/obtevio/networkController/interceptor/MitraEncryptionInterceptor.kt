/*
 * Encrypts the body of every non-GET request before it is sent, using the rewrite hook of
 * MitraBaseInterceptor. The old body is read into a UTF-8 string and encrypted to Base64 for the
 * MITRA app name. It is then sent as a JSON-typed body, keeping the original method, URL and
 * headers. GET requests pass through untouched.
 */
package com.zalmevex.agilelabs.obtevio.networkController.interceptor

import android.content.Context
import android.util.Log
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer

/**
 * Interceptor to encrypt the request
 * @param appContext [Context]
 */
open class MitraEncryptionInterceptor(
    private val appContext: Context
) : MitraBaseInterceptor() {
    override fun rewriteRequest(oldRequest: Request): Request {
        var modifiedRequest = oldRequest
        // Every method other than GET is rewritten, including ones without a body, whose empty
        // string is still passed to encryption.
        if (oldRequest.method != "GET") {
            val modifiedRequestBuilder = oldRequest.newBuilder()

            // rewrite requests body
            val oldRequestString = oldRequest.body.bodyToString()
            //encrypt here

            val encryptedString =
                NativeEncryptionUtils.encryptToBase64(appContext, oldRequestString, NativeEncryptionUtils.APP_NAME.MITRA)

            if ("release".equals("debug", ignoreCase = true)) {
                Log.d("LOG", "ENCRYPTED REQUEST: $encryptedString")
            }

            // A null encryption result is sent as an empty body instead of failing the request.
            // The content type is always JSON, whatever the original body declared.
            val body: RequestBody = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), encryptedString ?: "")

            log(
                "oldRequestString",
                "::$oldRequestString"
            )
            log(
                "encryptedString",
                "::$encryptedString"
            )
            // newBuilder keeps the URL and headers, and method() keeps the original verb while
            // swapping in the encrypted body.
            modifiedRequest = modifiedRequestBuilder.method(oldRequest.method, body).build()
        }
        return modifiedRequest
    }

    /**
     * extension function to convert request body to string
     */
    fun RequestBody?.bodyToString(): String {
        // A null body reads as an empty string instead of throwing.
        if (this == null) return ""
        val buffer = Buffer()
        // The whole body is copied into an in-memory buffer before being decoded as UTF-8.
        this.writeTo(buffer)
        return buffer.readUtf8()
    }

    /**
     * Logging hook; currently does nothing
     */
    fun log(tag: String?, msg: String) {
    }
}

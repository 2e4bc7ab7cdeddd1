/*
 * Replaces each outgoing request body with an encrypted Base64 string and adds a signature of the
 * plaintext. intercept reads the body via bodyToString, signs its Java-unescaped form with
 * signRequest and encrypts the raw text. It then resends the request with the new body, a matching
 * Content-Type and Content-Length, and the same signature in two headers.
 */
package com.library.applicationcontroller.network

import android.content.Context
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import com.library.applicationcontroller.security.SecurityCrypt
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.apache.commons.lang.StringEscapeUtils

/**
 * OkHttp interceptor that handles request encryption
 */
class EncryptionInterceptor(
    private val context: Context,
    private val applicationName: NativeEncryptionUtils.APP_NAME?,
    private val encryptionEnabled: Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBody = original.body
        var signature = ""
        val json = "application/json; charset=utf-8".toMediaTypeOrNull()

        var encryptResponse = ""

        // With encryption disabled, every request throws instead of being sent.
        when {
            encryptionEnabled -> {
                // If signing or encryption throws, the request is still sent, with an empty body
                // and whatever signature was set before the failure.
                try {
                    val rawJson = bodyToString(requestBody)
                    signature = signRequest(rawJson)
                    encryptResponse = NativeEncryptionUtils.encryptToBase64(context, rawJson, applicationName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                throw IllegalArgumentException("No encryption strategy!")
            }
        }

        val encryptedBody = encryptResponse.toRequestBody(json)

        val headers = original.newBuilder()
            .header("Content-Type", encryptedBody.contentType().toString())
            .header("Content-Length", encryptedBody.contentLength().toString())
            .header("request_signature", signature)
            .header("requestsign", signature)
            .method(original.method, encryptedBody)

        return chain.proceed(headers.build())
    }

    private fun bodyToString(request: RequestBody?): String {
        val buffer = Buffer()
        // A null body writes nothing and reads back as an empty string.
        request?.writeTo(buffer)
        return buffer.readUtf8()
    }

    private fun signRequest(requestBody: String): String {
        // Java escapes such as \n are turned into characters first, so the hash covers the
        // unescaped text rather than the escaped source.
        val unescapeJava = StringEscapeUtils.unescapeJava(requestBody)
        return SecurityCrypt.sha256Base64(unescapeJava)
    }
}

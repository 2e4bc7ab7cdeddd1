/*
 * Forwards each request, reads the whole response body as text, decrypts it with decryptNative
 * when it is not valid JSON, checks any "signature" header against the nonce AuthInterceptor
 * stored in signatureCache, and returns a copy of the response with the resulting text as a new
 * body. The nonce is looked up by the request's "securityField" header.
 */
package com.library.applicationcontroller.network.retrofit2.interceptor

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.library.applicationcontroller.network.retrofit2.helper.decryptNative
import com.library.applicationcontroller.network.retrofit2.helper.isValidJson
import com.library.applicationcontroller.network.retrofit2.helper.verifyResponse
import com.library.applicationcontroller.network.retrofit2.helper.signatureCache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody

open class DecryptionInterceptor : Interceptor {
    private var context: Context? = null
    private var encryptionKey: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        // The nonce AuthInterceptor kept for this request, taken out so the cache does not grow
        val cachedNonce = signatureCache.remove(chain.request().header("securityField").orEmpty())
        val response = chain.proceed(chain.request())
        // Keeps only the last value of each header name, so a repeated "signature" header is
        // judged by its last occurrence.
        val headers = response.headers.toMultimap().map {
            it.key to it.value[it.value.size - 1]
        }.toMap()

        // A response body can be read only once, so the text is kept here and later wrapped in a
        // new body; a null body becomes empty text.
        var rawResponse: String? = response.body?.string() ?: ""
        if ("release".equals("debug", ignoreCase = true)) {
            Log.d("LOG", "ENCRYPTED RESPONSE: $rawResponse")
        }

        if (!rawResponse.orEmpty().isValidJson()) {
            rawResponse = decryptNative(context!!, encryptionKey!!, rawResponse!!)
        }

        if (headers.containsKey("signature")) {
            // The hash is taken from the text after decryption, so the signature covers the plain
            // text and not the encrypted bytes.
            if (verifyResponse(
                    cachedNonce ?: "",
                    headers["signature"].toString(),
                    (rawResponse?.hashCode() ?: 0).toString()
                )
            ) {
                throw Exception("Response has been tampered. Please try again.")
            }
        }

        val newResponseBuilder = response.newBuilder()

        var mediaType =
            response.header("Content-Type")

        // A missing or empty Content-Type falls back to JSON in UTF-8, so the rebuilt body always
        // gets a media type.
        if (TextUtils.isEmpty(mediaType)) {
            mediaType = "application/json;charset=UTF-8"
        }

        newResponseBuilder.body(
            ResponseBody.create(
                (mediaType ?: "application/json;charset=UTF-8").toMediaTypeOrNull(),
                rawResponse ?: ""
            )
        )

        return newResponseBuilder.build()
    }
}

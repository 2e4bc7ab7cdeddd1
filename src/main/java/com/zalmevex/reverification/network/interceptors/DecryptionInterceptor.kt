/*
 * Handles each response on the way back. It takes the request id cached for this call, lets the
 * request proceed, decrypts a non-JSON body, checks the server's signature header against that id
 * and the body's hash, and returns a copy of the response with the plain body. A signature
 * mismatch shows a toast and fails the call with an IOException, while any other error returns the
 * response as received.
 */
package com.zalmevex.reverification.network.interceptors

import android.content.Context
import android.text.TextUtils
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.network.utils.decryptText
import com.zalmevex.reverification.network.utils.getCache
import com.zalmevex.reverification.network.utils.isHashMismatch
import com.zalmevex.reverification.network.utils.isValidJson
import com.zalmevex.reverification.util.showToast
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber
import java.io.IOException

class DecryptionInterceptor(private val context: Context, private val appName: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token AuthInterceptor kept for this request, taken out so the cache does not grow
        val requestSignature = getCache().remove(chain.request().header("securityField").orEmpty()) ?: ""
        val response = chain.proceed(chain.request())
        try {
            val headerMap = mutableMapOf<String, String>()
            // Header names come lowercased from toMultimap, and only the last value of a repeated
            // header is kept.
            response.headers.toMultimap().map {
                headerMap[it.key] = it.value.get(it.value.size - 1)
            }
            val originalResponse = response.body?.string() ?: ""
            if ("release".equals("debug", ignoreCase = true)) {
                Timber.tag("LOG").d("ENCRYPTED RESPONSE: %s", originalResponse)
            }
            val responseString: String? =
                if (!originalResponse.isValidJson() && originalResponse != "") {
                    try {
                        decryptText(context, appName, originalResponse)
                    } catch (e: Exception) {
                        ""
                    }
                } else {
                    originalResponse
                }

            if (headerMap.containsKey("signature")) {
                // The hash compared is the decimal String.hashCode of the plain text, so an empty
                // or null body compares as "0".
                if (isHashMismatch(
                        requestSignature,
                        headerMap["signature"].toString(),
                        (responseString?.hashCode() ?: 0).toString()
                    )
                ) {
                    showToast(
                        context,
                        "Response has been tampered. Please try again."
                    )
                    throw IOException("Response signature mismatch")
                }
            }

            // The body was already consumed by string() above, so the new response must carry a
            // fresh body built from the plain text.
            val responseBuilder = response.newBuilder()
            var contentType = response.header("Content-Type")
            if (TextUtils.isEmpty(contentType))
                contentType = "application/json;charset=UTF-8"

            responseBuilder.body(
                responseString?.toResponseBody(
                    (contentType ?: "application/json;charset=UTF-8").toMediaTypeOrNull()
                )
            )
            return responseBuilder.build()
        } catch (e: IOException) {
            // Rethrown on its own so the signature failure reaches the caller instead of falling
            // into the generic catch below.
            throw e
        } catch (e: Exception) {
            return response
        }
    }
}

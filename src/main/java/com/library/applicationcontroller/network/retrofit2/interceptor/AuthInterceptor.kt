package com.library.applicationcontroller.network.retrofit2.interceptor

import com.cyvobex.networking.interceptor.BaseInterceptor
import com.library.applicationcontroller.network.retrofit2.helper.buildHeaders
import com.library.applicationcontroller.network.retrofit2.helper.bodyToString
import com.library.applicationcontroller.network.retrofit2.helper.signatureCache
import okhttp3.Request
import java.util.UUID

/**
 * Interceptor that adds the headers needed for authentication
 */
class AuthInterceptor : BaseInterceptor() {
    private var headers: MutableMap<String, String>? = null
    override fun rewriteRequest(oldRequest: Request): Request {
        val requestBuilder = oldRequest.newBuilder()
        val nonce = UUID.randomUUID().toString()
        val payloadBody = oldRequest.body.bodyToString()
        val signatureHeaders = buildHeaders(oldRequest.url.toString(), payloadBody, nonce)
        // Nonce is kept per request, under its security token, so the response signature can be
        // checked later even while another request to the same URL is running
        signatureCache[signatureHeaders["securityField"].orEmpty()] = nonce
        for ((key, value) in signatureHeaders) {
            requestBuilder.addHeader(key, value ?: "")
        }

        // Extra headers replace any header of the same name
        headers?.forEach { (key, value) ->
            requestBuilder.header(key, value)
        }
        return requestBuilder.build()
    }
}

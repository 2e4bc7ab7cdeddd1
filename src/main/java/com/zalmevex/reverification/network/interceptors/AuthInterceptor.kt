/*
 * Adds signing headers to each request passing through it. The body text and a fresh random id
 * feed buildHeaders. The id is cached under the request's securityField value for
 * DecryptionInterceptor to pick up, and caller-supplied headers are applied last.
 */
package com.zalmevex.reverification.network.interceptors

import com.zalmevex.reverification.network.base.BaseInterceptor
import com.zalmevex.reverification.network.utils.buildHeaders
import com.zalmevex.reverification.network.utils.getCache
import com.zalmevex.reverification.util.requestBodyToString
import java.util.UUID
import okhttp3.Request

internal class AuthInterceptor(private val extraHeaders: Map<String, String>?) : BaseInterceptor() {

    override fun prepareRequest(oldRequest: Request): Request {
        val newRequestBuilder = oldRequest.newBuilder()
        val requestId = UUID.randomUUID().toString()
        val oldRequestBodyString = requestBodyToString(oldRequest.body)
        val headers = buildHeaders(oldRequestBodyString, requestId)
        // Kept per request, under its security token, so a second call to the same URL keeps its own
        getCache().put(headers["securityField"].orEmpty(), requestId)
        // addHeader appends, so a header already on the request keeps its old value alongside the
        // new one; a null value is sent as an empty string.
        headers.map { newRequestBuilder.addHeader(it.key, it.value ?: "") }
        // header() replaces any header of the same name, so these extra values override anything
        // buildHeaders produced.
        extraHeaders?.forEach { (name, value) ->
            newRequestBuilder.header(name, value)
        }
        return newRequestBuilder.build()
    }
}

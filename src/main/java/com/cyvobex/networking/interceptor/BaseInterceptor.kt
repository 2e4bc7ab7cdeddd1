/*
 * Base OkHttp interceptor that decides, request by request, whether to send it through the
 * subclass's rewriteRequest or pass it on unchanged.
 */
package com.cyvobex.networking.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

abstract class BaseInterceptor : Interceptor {

    private var mAllowedPaths: List<String>? = null
    override fun intercept(chain: Interceptor.Chain): Response {
        // A null or empty allow-list rewrites every request; otherwise only requests whose first
        // encoded path segment is listed are rewritten, e.g. "api" for /api/users.
        val request = mAllowedPaths?.let {
            if (it.isNullOrEmpty()) {
                return@let chain.proceed(rewriteRequest(chain.request()))
            }

            if (it.contains(chain.request().url.encodedPathSegments[0])) {
                return@let chain.proceed(rewriteRequest(chain.request()))
            }
            return@let chain.proceed(chain.request())
        }
        return request ?: chain.proceed(rewriteRequest(chain.request()))
    }

    abstract fun rewriteRequest(oldRequest: Request): Request
}

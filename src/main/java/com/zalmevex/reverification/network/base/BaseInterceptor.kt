/*
 * Passes each outgoing request through the subclass's prepareRequest, then continues the OkHttp
 * chain with the returned request.
 */
package com.zalmevex.reverification.network.base

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal abstract class BaseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(prepareRequest(chain.request()))
    }

    abstract fun prepareRequest(request: Request): Request
}

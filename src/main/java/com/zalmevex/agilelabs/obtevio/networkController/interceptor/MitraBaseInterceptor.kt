package com.zalmevex.agilelabs.obtevio.networkController.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Base interceptor that lets subclasses rewrite the outgoing request
 */
abstract class MitraBaseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(rewriteRequest(chain.request()))
    }

    abstract fun rewriteRequest(request: Request): Request
}

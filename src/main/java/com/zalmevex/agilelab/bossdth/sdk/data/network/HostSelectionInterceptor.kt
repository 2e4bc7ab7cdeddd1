/*
 * Rewrites outgoing request URLs to another host and path prefix when MBossSDK.appName is
 * "MBOSS_MITRA". Requests from any other app name pass through unchanged.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.network

import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val useMitra = (MBossSDK.appName == "MBOSS_MITRA")

        val newRequest = if (useMitra) {
            // The replace only changes URLs that contain the exact prefix. If the rewritten string
            // does not parse, the original URL is kept.
            request.newBuilder().url(
                request.url.toString()
                    .replace(
                        "https://primary.example/mboss/",
                        "https://secondary.example:8443/mitra/mboss/"
                    )
                    .toHttpUrlOrNull() ?: request.url
            ).build()
        } else {
            request
        }

        return chain.proceed(newRequest)
    }
}

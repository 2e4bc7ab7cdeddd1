/*
 * Adds headers to every outgoing request: the constructor's map merged with defaults by
 * ApiUtilsMerchant, then device, location and app details, then session and version headers only
 * when the original request lacks them.
 */
package com.beldeLor.network.interceptor

import android.os.Build
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.beldeLor.network.util.ApiUtilsMerchant
import com.beldeLor.utils.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    headers: Map<String, String>?
) : Interceptor {
    private var headers: MutableMap<String, String>

    init {
        // A null or empty map yields an empty HashMap; otherwise the given map is copied.
        if (headers != null && headers.isNotEmpty()) {
            this.headers = HashMap(headers)
        } else {
            this.headers = HashMap()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val requestBuilder = original.newBuilder()

        //Add default Headers as well
        for ((key, value) in ApiUtilsMerchant.withDefaultHeaders(this.headers)) {
            requestBuilder.header(key, value)
        }

        // new headers
        val context = APBLibApp.context
        val feId = AppUtils.getAndroidId(context)
        // A null or empty Android ID still produces an feId header, with an empty value.
        if (feId == null || feId.length == 0) {
            requestBuilder.addHeader("feId", "")
        } else {
            requestBuilder.addHeader("feId", feId)
        }
        // addHeader appends, so a request that already carries one of these names sends both
        // values.
        requestBuilder.addHeader("manufacturer",  Build.MANUFACTURER)
        requestBuilder.addHeader("brand",  Build.BRAND)
        requestBuilder.addHeader("model",  Build.MODEL)
        requestBuilder.addHeader("device",  Build.DEVICE)
        requestBuilder.addHeader("latitude",  APBSharedPrefrenceUtil.getLoginLocationLatitude())
        requestBuilder.addHeader("longitude",  APBSharedPrefrenceUtil.getLoginLocationLongitude())
        requestBuilder.addHeader("deviceWidth",  AppUtils.getScreenWidth(APBLibApp.context))
        requestBuilder.addHeader("deviceHeight",  AppUtils.getScreenHeight(APBLibApp.context))
        requestBuilder.addHeader("osVersion",  Build.VERSION.SDK_INT.toString())
        requestBuilder.addHeader("appVersionName",  "25.10.6")
        // Checked against the original request, not the headers the builder set above.
        val currentHeaders = original.headers.names()
        if (!currentHeaders.contains("feSessionId"))
            // A fresh session ID is generated for each request that lacks one.
            requestBuilder.addHeader("feSessionId", AppUtils.generateSessionId())
        if (!currentHeaders.contains("ver"))
            requestBuilder.addHeader("ver", "2.0")

        // Keeps the original method and body on the rebuilt request.
        requestBuilder.method(original.method, original.body)

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}

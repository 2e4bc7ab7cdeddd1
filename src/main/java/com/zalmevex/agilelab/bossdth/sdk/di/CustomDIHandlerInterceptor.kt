/*
 * OkHttp interceptor that copies each outgoing request and adds identifying headers before passing
 * it on. The headers depend on CustomDIHandler.getApiKey(): the Mitra key switches the application
 * id, application name and appName, and adds session and tracing headers. When
 * MBossSDK.mpinEnabled is also set, that key changes the token header. Retailer details come from
 * the RETAILER_ACCOUNT JSON in DiskCache, and the device id comes from DEVICE_ID. Most headers are
 * sent twice, once with a hyphen and once with an underscore in the name.
 */
package com.zalmevex.agilelab.bossdth.sdk.di

import android.os.Build
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.data.persistence.DiskCache
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.google.gson.Gson
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class CustomDIHandlerInterceptor constructor(
    private val cache: DiskCache, private val gson: Gson
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        val user = try {
            Timber.d("Checking cache for Retailer Account.")
            cache.getCachedValue("RETAILER_ACCOUNT").data as String?
        } catch (e: Exception) {
            // If the account lookup throws, the request goes out with none of the headers below.
            return chain.proceed(requestBuilder.build())
        }

            // The application id headers are outside any try, so they stay on the request even if
            // later steps fail.
            if (CustomDIHandler.getApiKey() == "MBOSS_MITRA") {
                requestBuilder.addHeader("APPLICATION-ID", "com.zalmevex.agilelabs.obtevio")
                requestBuilder.addHeader("APPLICATION_ID", "com.zalmevex.agilelabs.obtevio")
            }
        else
        {
            requestBuilder.addHeader("APPLICATION-ID", "com.zalmevex.agilelab.bossdth")
            requestBuilder.addHeader("APPLICATION_ID", "com.zalmevex.agilelab.bossdth")
        }


            // Mitra builds also send session and request tracing headers
            if (CustomDIHandler.getApiKey() == "MBOSS_MITRA") {


                try {
                    // A missing device token is sent as the literal text "null" rather than
                    // leaving the header out.
                    val  deviceToken = if (MBossSDK.deviceToken == null) {
                        "null"
                    } else {
                        MBossSDK.deviceToken!!
                    }
                    requestBuilder.addHeader(
                        "ver-info",
                        if (MBossSDK.mpinEnabled) "m2" else "m1"
                    )
                    requestBuilder.addHeader(
                        "session-id",
                        deviceToken
                    )
                    // req-id is a new random UUID on every pass, so a retried request carries a
                    // different id.
                    requestBuilder.addHeader("req-id", UUID.randomUUID().toString())
                    // Both this header and appVersion below carry MBossSDK.dthUserId, or "null"
                    // when it is unset.
                    requestBuilder.addHeader(
                        "mitra-app-version",
                        MBossSDK.dthUserId ?: "null"
                    )
                } catch (e: java.lang.Exception) {

                }

            }

        // Everything from here to the end sits in one try: an exception at any step stops further
        // headers without a trace, but headers already added are kept and the request still
        // proceeds.
        try {
        if (CustomDIHandler.getApiKey() == "MBOSS_MITRA") {
            requestBuilder.addHeader(
                "APPLICATION-NAME",
                "MBOSS_MITRA"
            )
            requestBuilder.addHeader(
                "APPLICATION_NAME",
                "MBOSS_MITRA"
            )
        } else {
            requestBuilder.addHeader("APPLICATION-NAME", "MBOSS")
            requestBuilder.addHeader("APPLICATION_NAME", "MBOSS")
        }

        // The app version is a fixed literal here.
        requestBuilder.addHeader("APP-VERSION", "33")
        requestBuilder.addHeader("APP_VERSION", "33")

        // The device's numeric Android API level, not its release name.
        requestBuilder.addHeader("OS-VERSION", Build.VERSION.SDK_INT.toString())
        requestBuilder.addHeader("OS_VERSION", Build.VERSION.SDK_INT.toString())

        if (CustomDIHandler.getApiKey() == "MBOSS_MITRA") {
            requestBuilder.addHeader(
                "appName",
                "Mitra-App"
            )
            } else {
                requestBuilder.addHeader("appName", "MBOSS")
            }

            requestBuilder.addHeader("appVersion", MBossSDK.dthUserId ?: "null")

            Timber.d("Checking cache for UUID.")
            // DEVICE-ID is added only when the cache reports SUCCESS, and the stored JSON is
            // decoded to a plain string first; a null result makes the !! throw, which ends header
            // setup.
            val response = cache.getCachedValue("DEVICE_ID")
            if (ApiResponseStatus.SUCCESS == response.baseResponseStatus)
                gson.fromJson(response.data as String?, String::class.java)!!.let {
                    requestBuilder.addHeader("DEVICE-ID", it)
                    requestBuilder.addHeader("DEVICE_ID", it)
                }

        // When nothing was cached, user is null and Gson returns null, so the first field access
        // throws into the catch below and no user headers are sent.
        val retailerLoginResponseVO = gson.fromJson(user, RetailerLoginResponseVO::class.java)

        // Each user field is optional, and a null one just leaves out its pair of headers.
        retailerLoginResponseVO.lapuNumber?.let {
            requestBuilder.addHeader("USER-ID", it)
            requestBuilder.addHeader("USER_ID", it)
        }
        // Here the pair differs by letter case instead of by hyphen and underscore.
        retailerLoginResponseVO.circle?.let {
            requestBuilder.addHeader("CIRCLE", it)
            requestBuilder.addHeader("circle", it)
        }
        // With the Mitra key and MPIN on, the token goes out only as X-AUTH-TOKEN; every other
        // case sends AUTH-TOKEN and AUTH_TOKEN instead.
        if(CustomDIHandler.getApiKey() == "MBOSS_MITRA" && MBossSDK.mpinEnabled) {
            retailerLoginResponseVO.accessToken?.let {
                requestBuilder.addHeader("X-AUTH-TOKEN", it)
            }
        }
        else
        {
            retailerLoginResponseVO.accessToken?.let {
                requestBuilder.addHeader("AUTH-TOKEN", it)
                requestBuilder.addHeader("AUTH_TOKEN", it)
            }
        }

        retailerLoginResponseVO.agentId?.let {
            requestBuilder.addHeader("AGENT-ID", it)
            requestBuilder.addHeader("AGENT_ID", it)
        }

        } catch (e: java.lang.Exception) {

        }
        // Reached on every path except the early return, whether or not the try finished.
        return chain.proceed(requestBuilder.build())
    }
}

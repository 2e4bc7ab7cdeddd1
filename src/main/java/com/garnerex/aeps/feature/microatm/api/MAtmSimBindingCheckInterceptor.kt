/*
 * Checks SIM binding before every request. When binding is required, the user is logged out with
 * the SIM binding error message and SimBindingException is thrown, so the request is never sent.
 */
package com.garnerex.aeps.feature.microatm.api

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.util.SimBindingUtils
import com.garnerex.aeps.feature.microatm.repository.SimBindingException
import com.garnerex.retailer.core.utils.CommonUtils
import java.lang.ref.WeakReference
import okhttp3.Interceptor
import okhttp3.Response

class MAtmSimBindingCheckInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val isSimChangeDetected = SimBindingUtils.isSimBindingRequired(WeakReference(APBLibApp.context))

        if (isSimChangeDetected) {
            CommonUtils.logoutUser(true, ResponseError.SIM_BINDING_ERROR.message)
            throw SimBindingException()
        }

        val request = chain.request()

        // Otherwise the request continues unchanged.
        val requestBuilder = request.newBuilder()

        return chain.proceed(requestBuilder.build())
    }
}

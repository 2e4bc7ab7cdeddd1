package com.beldeLor

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.util.SimBindingUtils
import com.garnerex.retailer.core.utils.CommonUtils
import java.lang.ref.WeakReference
import okhttp3.Interceptor
import okhttp3.Response

class APSimBindingCheckInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // true when SIM binding is required; the user is then logged out
        val simBindingRequired = SimBindingUtils.isSimBindingRequired(WeakReference(APBLibApp.context))
        if (!simBindingRequired) {
            // When no binding is required, the request proceeds with unchanged content.
            return chain.proceed(chain.request().newBuilder().build())
        }
        // Binding required → block the request
        CommonUtils.logoutUser(true, ResponseError.SIM_BINDING_ERROR.message)
        // Being an IOException, this reaches callers as an ordinary failed call.
        throw APSimBindingException()
    }
}

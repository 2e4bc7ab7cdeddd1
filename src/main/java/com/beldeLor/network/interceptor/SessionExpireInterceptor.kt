/*
 * Inspects each successful response's JSON body and logs the user out when meta.code matches a
 * specific value, skipping fcmAnalytics URLs; the response is passed on unchanged.
 */
package com.beldeLor.network.interceptor

import com.zalmevex.apblib.response.ResponseError
import com.garnerex.retailer.core.utils.CommonUtils
import com.beldeLor.analytics.FirebaseUtil
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import java.nio.charset.Charset

class SessionExpireInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request);

        // read from a copy of the buffered body so the response can still be consumed
        val source = response.body!!.source()
        // Pulls the whole body into memory before the copy is taken.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer.clone()
        val responseString = buffer.readString(Charset.forName("UTF-8"))
        try {
            if (response.isSuccessful){


                val mainResponseObject = JSONObject(responseString);
                val meta = mainResponseObject.optString("meta");
                // optString gives an empty string when meta is absent, so the check is skipped;
                // otherwise meta is parsed again as its own JSONObject.
                if (meta.length > 0 &&
                    (JSONObject(mainResponseObject.optString("meta")).optString(
                        "code"
                    ) == "999998") && !request.url.toString().contains("v1/fcmAnalytics")) {
                    CommonUtils.logoutUser(true, ResponseError.SESSION_EXPIRE.message)
                }

            }
        } catch (ex: Exception) {
            FirebaseUtil.logException(
                SessionExpireInterceptor::class.java.getSimpleName(),
                "SessionExpireInterceptor",
                ex.toString()
            )
        }

        return response
    }
}

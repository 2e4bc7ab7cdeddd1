/*
 * OkHttp interceptor that, when enabled with a usable file name, answers every request with a
 * canned 200 JSON response read through FileHelper instead of calling the network.
 */
package com.beldeLor.network.interceptor

import com.beldeLor.network.helper.FileHelper
import com.beldeLor.utils.StringUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class DummyJSONInterceptor(
    private val enabled: Boolean,
    private val fileName: String?
) : Interceptor {
    private val CONTENT_TYPE: String = "application/json"

    override fun intercept(chain: Interceptor.Chain): Response {
        // StringUtils.isBlankOrNullLiteral decides whether fileName counts as usable; otherwise
        // the request goes out normally.
        if (enabled && !StringUtils.isBlankOrNullLiteral(fileName)) {
            val json: JSONObject? = FileHelper.readJson(fileName)
            // The chain is not proceeded here, so later interceptors and the server are skipped.
            return Response.Builder()
                .code(200)
                .message("OK")
                .request(chain.request())
                .protocol(Protocol.HTTP_1_0)
                .body(
                    ResponseBody.create(
                        CONTENT_TYPE.toMediaTypeOrNull(),
                        json.toString().toByteArray()
                    )
                )
                .addHeader("content-type", CONTENT_TYPE)
                .build()
        } else {
            return chain.proceed(chain.request())
        }
    }
}

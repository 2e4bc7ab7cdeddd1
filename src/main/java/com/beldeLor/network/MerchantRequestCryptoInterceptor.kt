/*
 * OkHttp interceptor that replaces the body of every non-GET request with the payload returned by
 * ApiUtilsMerchant.getEncryptedPayload. It reads the original body as UTF-8 text, encrypts it, and
 * sends the result as a POST that keeps the original content type. GET requests are rebuilt
 * unchanged. Encryption and JSON failures are logged and rethrown as IOException, so OkHttp
 * reports them as an ordinary failed call.
 */
package com.beldeLor.network

import com.zalmevex.apblib.network.EncryptionException
import com.beldeLor.network.util.ApiUtilsMerchant

import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

import org.json.JSONException

class MerchantRequestCryptoInterceptor(private val method: Int) : Interceptor{

    /**
     * Writes the body into an in-memory okio Buffer to get its text. A null body or a write
     * failure yields an empty string, which is then encrypted like any other payload.
     */
    private fun readBody(body: RequestBody?): String {
        try {
            val buffer = Buffer()
            if(body != null) {
                body.writeTo(buffer)
                return buffer.readUtf8()
            }
        } catch (e: IOException) {
            Logger.getLogger(MerchantRequestCryptoInterceptor::class.java.simpleName)
                .log(Level.SEVERE, e.message, e)
        }
        return ""
    }

    private fun encryptBody(request: Request): String{
        return ApiUtilsMerchant.getEncryptedPayload(readBody(request.body))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()

        try {
            // Any method other than GET, including PUT or DELETE, is rebuilt as a POST. A null
            // original body gives a null media type.
            request = when (request.method) {
                "GET" -> builder.get().build()
                else -> builder.post(
                    encryptBody(request)
                        .toRequestBody(request.body?.contentType())
                )
                    .build()
            }
            return chain.proceed(request)
        } catch (e: EncryptionException) {
            Logger.getLogger(javaClass.simpleName).log(Level.SEVERE, e.message, e)
            throw IOException(e.message, e)
        } catch (e: JSONException) {
            Logger.getLogger(javaClass.simpleName).log(Level.SEVERE, e.message, e)
            throw IOException(e.message, e)
        }
    }

}

/*
 * Encrypts outgoing load-cash request bodies inside OkHttp: intercept leaves GET requests
 * unchanged, reads any other body as UTF-8 text, replaces it with ApiUtilsLoadCash's encrypted
 * string and forwards the call. Encryption and JSON errors are logged and rethrown as IOException
 * so callers see a network failure.
 */
package com.garnerex.loadcash.api

import com.zalmevex.apblib.network.EncryptionException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger

class LoadCashRequestCryptoInterceptor : Interceptor {
    /**
     * Writes the body into a buffer to read it as UTF-8; a null body or a write failure yields an
     * empty string, which is then still encrypted.
     */
    private fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            if (request != null) {
                request.writeTo(buffer)
                buffer.readUtf8()
            } else {
                ""
            }
        } catch (e: IOException) {
            Logger.getLogger(LoadCashRequestCryptoInterceptor::class.java.simpleName)
                .log(Level.SEVERE, e.message, e)
            ""
        }
    }

    @Throws(EncryptionException::class)
    private fun getEncryptedBody(request: Request): String {
        val json = bodyToString(request.body)
        return ApiUtilsLoadCash.getEncryptedPayload(json)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()
        try {
            if (request.method == "GET") {
                request = builder.get().build()
            } else {
                // Keeps the original content type, and every non-GET method is sent as POST.
                val body = RequestBody.create(request.body?.contentType(), getEncryptedBody(request))
                request = builder.post(body).build()
            }
            // IOExceptions from proceed pass through untouched, since only EncryptionException and
            // JSONException are caught.
            return chain.proceed(request)
        } catch (e: EncryptionException) {
            Logger.getLogger(LoadCashRequestCryptoInterceptor::class.java.simpleName)
                .log(Level.SEVERE, e.message, e)
            throw IOException(e.message, e)
        } catch (e: JSONException) {
            Logger.getLogger(LoadCashRequestCryptoInterceptor::class.java.simpleName)
                .log(Level.SEVERE, e.message, e)
            throw IOException(e.message, e)
        }
    }
}

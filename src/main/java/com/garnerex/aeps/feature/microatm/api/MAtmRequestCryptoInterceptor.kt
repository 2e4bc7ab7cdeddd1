/*
 * Rewrites each outgoing request before it is sent. GET requests pass through with no body. Every
 * other method becomes a POST whose body is the original body text encrypted by
 * ApiUtilsMAtm.getEncryptedPayload. Encryption failures are logged and rethrown as IOException, so
 * OkHttp reports them as a failed call.
 */
package com.garnerex.aeps.feature.microatm.api

import com.zalmevex.apblib.network.EncryptionException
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

class MAtmRequestCryptoInterceptor : Interceptor {

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. A null body and an
     * IOException both yield an empty string, which is then encrypted like any other payload.
     */
    private fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            request?.writeTo(buffer)
            buffer.readUtf8()
        } catch (error: IOException) {
            Logger.getLogger(MAtmRequestCryptoInterceptor::class.java.simpleName)
                .log(Level.SEVERE, error.message, error)
            ""
        }
    }

    @Throws(EncryptionException::class)
    private fun getEncryptedBody(request: Request): String {
        val originalRequestBody = bodyToString(request.body)
        return ApiUtilsMAtm.getEncryptedPayload(originalRequestBody)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        var newRequest = originalRequest
        try {
            newRequest = when (originalRequest.method) {
                "GET" -> builder.get().build()
                else -> builder.post(
                    getEncryptedBody(originalRequest).toRequestBody(originalRequest.body?.contentType())
                ).build()
            }
        } catch (e: EncryptionException) {
            // On failure the call is aborted rather than sending the original request.
            Logger.getLogger(MAtmRequestCryptoInterceptor::class.java.simpleName)
                .log(Level.SEVERE, e.message, e)
            throw IOException(e.message, e)
        } catch (error: JSONException) {
            Logger.getLogger(MAtmRequestCryptoInterceptor::class.java.simpleName)
                .log(Level.SEVERE, error.message, error)
            throw IOException(error.message, error)
        }
        // Proceeds with the rewritten request, so any interceptor added after this one sees the
        // encrypted body.
        return chain.proceed(newRequest)
    }
}

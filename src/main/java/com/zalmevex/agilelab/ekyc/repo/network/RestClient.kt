/*
 * Creates a fresh OkHttp client and Retrofit instance on every getService call, with nothing
 * cached. Without encryption, the client has only the 60 s connect and read timeouts. The
 * encrypted path reads the context and application name from FingerCapture.getInstance() when the
 * service is built.
 */
package com.zalmevex.agilelab.ekyc.repo.network

import com.library.applicationcontroller.AppController
import com.library.applicationcontroller.network.EncryptionInterceptor
import com.library.applicationcontroller.network.retrofit2.helper.isValidJson
import com.library.applicationcontroller.network.retrofit2.helper.verifyResponse
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the eKYC service on the circle's base URL. An encrypted service encrypts each request
 * body, decrypts each reply, and rejects a reply whose signature does not match the request's
 * magic number.
 */
object RestClient {

    fun getService(encrypted: Boolean, magicNumber: String): EkycApiService {
        val capture = FingerCapture.getInstance()
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
        if (encrypted) {
            // This interceptor is added first, so OkHttp runs it outside EncryptionInterceptor,
            // and it sees each reply after that interceptor has returned it.
            client.addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                // string() consumes the body, which is why a new body is built from the text at
                // the end. A missing body becomes an empty string.
                var body = response.body?.string().orEmpty()
                // Text that isValidJson rejects is treated as ciphertext and decrypted. A null
                // decryption result becomes an empty string.
                if (!body.isValidJson()) {
                    body = NativeEncryptionUtils.decryptToString(capture.getContext(), body, capture.applicationName).orEmpty()
                }
                val signature = response.header("signature")
                // The check runs only when a signature header is present. It uses the decimal
                // String.hashCode of the final text and throws when verifyResponse returns true,
                // and the IOException surfaces from the suspend call.
                if (signature != null && verifyResponse(magicNumber, signature, body.hashCode().toString())) {
                    throw IOException("Response has been tampered. Please try again.")
                }
                response.newBuilder().body(body.toResponseBody(response.body?.contentType())).build()
            }
            client.addInterceptor(EncryptionInterceptor(capture.getContext(), capture.applicationName, true))
        }
        return Retrofit.Builder()
            .baseUrl(AppController.getCircle() + "/")
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(EkycApiService::class.java)
    }
}

/*
 * Reads each response body, decrypts it when it is not already valid JSON and checks an optional
 * signature header. It then rebuilds the response with the plain body. Headers are first flattened
 * so that each name keeps only its last value. Calling string() consumes the original body stream,
 * so a fresh ResponseBody must be attached before the response is returned.
 */
package com.zalmevex.agilelabs.obtevio.networkController.interceptor

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import com.zalmevex.reverification.network.utils.getCache
import com.zalmevex.reverification.network.utils.isHashMismatch
import com.zalmevex.reverification.network.utils.isValidJson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

/**
 * Interceptor to decrypt the response
 * @param appContext [Context]
 * @param appName name of the app used for decryption
 */
class MitraDecryptionInterceptor(
    private val appContext: Context,
    private val appName: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalResponse: Response = chain.proceed(chain.request())

        val headers: LinkedHashMap<String, String> = LinkedHashMap()
        // avoid multiple same keys in header
        originalResponse.headers.toMultimap().forEach {
            // toMultimap gives a list of values per name. Taking the last element means that if
            // two signature headers arrive, only the second one is checked.
            headers[it.key] = it.value[it.value.size - 1]
        }
        // A missing body becomes an empty string.
        var modifiedBody: String? = originalResponse.body?.string() ?: ""

        if ("release".equals("debug", ignoreCase = true)) {
            Log.d("LOG", "ENCRYPTED RESPONSE: $modifiedBody")
        }

        // Empty bodies and bodies that already parse as JSON skip decryption. appName must match
        // an APP_NAME constant exactly, or valueOf throws IllegalArgumentException.
        if (!modifiedBody.orEmpty().isValidJson() && modifiedBody != "") {
            modifiedBody = NativeEncryptionUtils.decryptToString(appContext, modifiedBody, NativeEncryptionUtils.APP_NAME.valueOf(appName))
        }
        // This check runs only when a signature header exists. The cache key is the request URL's
        // hashCode as a string, a missing cache entry is passed as "", and the body value compared
        // is the hashCode of the decrypted text.
        if (headers.containsKey("signature") && isHashMismatch(
                getCache()[chain.request().url.toString().hashCode().toString()] ?: "",
                headers["signature"].toString(),
                modifiedBody.hashCode().toString()
            )
        ) {
            // An IOException from an interceptor makes OkHttp fail the call for the caller.
            throw IOException("Response has been tampered. Please try again.")
        }

        //Produce a new Response after decryption
        val responseBuilder = originalResponse.newBuilder()
        var contentType = originalResponse.header("Content-Type")
        // If the response had a missing or empty Content-Type, JSON in UTF-8 is assumed.
        if (TextUtils.isEmpty(contentType)) contentType = "application/json;charset=UTF-8"
        // If modifiedBody is null at this point, the rebuilt response carries no body.
        val body = modifiedBody?.let {
            ResponseBody.create((contentType ?: "application/json;charset=UTF-8").toMediaTypeOrNull(), it)
        }
        originalResponse = responseBuilder.body(body).build()
        return originalResponse
    }
}

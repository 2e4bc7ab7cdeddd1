package com.zalmevex.agilelabs.obtevio.networkController.interceptor

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.zalmevex.agilelabs.obtevio.networkController.utils.cache
import com.zalmevex.agilelabs.obtevio.networkController.utils.decryptText
import com.zalmevex.agilelabs.obtevio.networkController.utils.isHashMismatch
import com.zalmevex.agilelabs.obtevio.networkController.utils.isValidJson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody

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
            headers[it.key] = it.value[it.value.size - 1]
        }
        var modifiedBody: String? = originalResponse.body?.string() ?: ""

        if ("release".equals("debug", ignoreCase = true)) {
            Log.d("LOG", "ENCRYPTED RESPONSE: $modifiedBody")
        }

        if (!isValidJson(modifiedBody) && modifiedBody != "") {
            modifiedBody = decryptText(appContext, appName,modifiedBody)
        }
        if (headers.containsKey("signature") && isHashMismatch(
                cache[chain.request().url.toString().hashCode().toString()] ?: "",
                headers["signature"].toString(),
                modifiedBody.hashCode().toString()
            )
        ) {
            throw Exception("Response has been tampered. Please try again.")
        }

        //Produce a new Response after decryption
        val responseBuilder = originalResponse.newBuilder()
        var contentType = originalResponse.header("Content-Type")
        if (TextUtils.isEmpty(contentType)) contentType = "application/json;charset=UTF-8"
        val body = modifiedBody?.let {
            ResponseBody.create((contentType ?: "application/json;charset=UTF-8").toMediaTypeOrNull(), it)
        }
        originalResponse = responseBuilder.body(body).build()
        return originalResponse
    }
}

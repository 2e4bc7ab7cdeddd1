/*
 * Request helpers that read a body as text, decrypt through the native utility, build headers
 * carrying an encrypted body signature and a time-stamped token, and compare a response hash with
 * an encrypted one.
 */
package com.library.applicationcontroller.network.retrofit2.helper

import android.content.Context
import android.text.TextUtils

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import com.cyvobex.networking.helpers.SecurityApp
import com.library.applicationcontroller.network.retrofit2.helper.ModuleConstants.CONTENT_LANGUAGE
import com.library.applicationcontroller.network.retrofit2.helper.ModuleConstants.CONTENT_TYPE
import com.library.applicationcontroller.network.retrofit2.helper.ModuleConstants.USER_AGENT

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import okhttp3.RequestBody

import okio.Buffer

/**
 * Copies the body into an okio Buffer and reads it back as UTF-8; a null body yields an empty
 * string.
 */
fun RequestBody?.bodyToString(): String {
    if (this == null) {
        return ""
    }
    val buffer = Buffer()
    this.writeTo(buffer)
    return buffer.readUtf8()
}

/**
 * appName must exactly match the name of an APP_NAME constant; otherwise valueOf throws and the
 * function returns null.
 */
fun decryptNative(applicationContext: Context, appName: String, text: String): String? {
    return try {
        NativeEncryptionUtils.decryptToString(
            applicationContext,
            text,
            NativeEncryptionUtils.APP_NAME.valueOf(appName)
        )
    } catch (ex: Exception) {
        null
    }
}

fun createSecurityToken(randomToken: String): String? {
    // For the token abc, the plaintext is abc$$ followed by the current millisecond clock value.
    val data: String = randomToken + "$" + "$" + System.currentTimeMillis()
    return SecurityApp.encrypt(data, "PASSPHRASE_PLACEHOLDER")
}

internal val signatureCache: MutableMap<String, String> = ConcurrentHashMap()
internal fun getCache(): Map<String, String> {
    return signatureCache
}

fun buildHeaders(url: String, requestBody: String, randomToken: String): Map<String, String?> {
    val headers = mutableMapOf<String, String?>()

    headers[CONTENT_LANGUAGE] = Locale.getDefault().language
    headers[CONTENT_TYPE] = "application/json;charset=UTF-8"
    headers[USER_AGENT] = "android"

    // The signature is the encrypted decimal String.hashCode of the body, so a hash of -5 is
    // encrypted as "-5"; an empty body gets no signature header.
    if (!TextUtils.isEmpty(requestBody)) {
        headers["request_signature"] = SecurityApp.encrypt("${requestBody.hashCode()}", "PASSPHRASE_PLACEHOLDER")
    }

    headers["securityField"] = createSecurityToken(randomToken)
    return headers
}


/**
 * Returns false only when the decrypted value equals responseHashCode, ignoring case. A mismatch
 * returns true, and a failed decryption makes !! throw, which the catch also turns into true.
 */
fun verifyResponse(randomToken: String, encryptedHashCode: String, responseHashCode: String): Boolean {
    fun decryptOkHttp(randomToken: String, text: String): String? {
        return try {
            SecurityApp.decrypt(text, randomToken)
        } catch (e: Exception) {
            null
        }
    }

    return try {
        responseHashCode.equals(decryptOkHttp(randomToken, encryptedHashCode)!!, ignoreCase = true)
            .not()
    } catch (e: Exception) {
        true
    }
}

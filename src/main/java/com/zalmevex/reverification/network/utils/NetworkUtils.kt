/*
 * Supplies the request side and the response check for network calls. buildRequestData fills a
 * GenericReqResData from a fresh UUID and the SDK's global values. buildHeaders adds fixed
 * headers, body signatures and a security token built from a caller-chosen random token.
 * isHashMismatch decrypts a returned hash with that same token.
 */
package com.zalmevex.reverification.network.utils

import android.content.Context
import android.text.TextUtils
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.enduserverification.model.GenericReqResData
import com.zalmevex.reverification.network.NetworkConstants
import com.zalmevex.reverification.network.security.SecurityApp
import org.json.JSONObject
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Concurrent map handed out whole by getCache; nothing in this file writes to it.
 */
private val cache: MutableMap<String, String> = ConcurrentHashMap()
internal fun buildRequestData(): GenericReqResData {
    val randomToken = UUID.randomUUID().toString()
    val transactionId = System.currentTimeMillis().toString()

    return GenericReqResData(
        requestId = randomToken,
        requestTime = transactionId,
        appName = KycReverificationSDK.appName,
        appVersion = KycReverificationSDK.appVersion,
        interactionId = KycReverificationSDK.interactionId,
        lob = KycReverificationSDK.lineOfBusiness,
        channel = KycReverificationSDK.appName,
    )
}

/**
 * Decrypts text using the NativeEncryptionUtils.
 */
internal fun decryptText(context: Context, appName: String, text: String): String? {
    // Blank or whitespace-only text returns null without decrypting; appName must match a constant
    // name of NativeEncryptionUtils.APP_NAME for valueOf to resolve.
    if (text.trim().isEmpty()) {
        return null
    } else {
        return NativeEncryptionUtils.decryptToString(context, text, NativeEncryptionUtils.APP_NAME.valueOf(appName))
    }
}

internal fun createSecurityToken(randomToken: String): String {
    val transactionId = System.currentTimeMillis()
    // A $ not followed by a name is literal in a Kotlin string, so token "ab" at 12345 ms gives
    // "ab$$12345"; a null from encrypt becomes an empty string.
    val text = "$randomToken$$$transactionId"
    return SecurityApp.encrypt(text, NetworkConstants.clientKey) ?: ""
}
fun getCache()= cache

/**
 * Only a JSON object passes: "{}" gives true, while an array such as "[1]" or any text JSONObject
 * rejects gives false.
 */
fun String.isValidJson(): Boolean {
    return try {
        JSONObject(this)
        true
    } catch (e: Exception) {
        false
    }
}


// Function to build headers
internal fun buildHeaders(requestBody: String, randomToken: String): Map<String, String> {
    val headers = mutableMapOf<String, String>()

        headers["content-language"] = Locale.getDefault().language
        headers["Content-Type"] = "application/json;charset=UTF-8"
        headers["User-Agent"] = "android"

        // An empty body gets no signature headers; otherwise each of the three names carries an
        // encryption of the body's String.hashCode() in decimal, with a null result sent as empty.
        if (!TextUtils.isEmpty(requestBody)) {
            val encryptedValue = requestBody.hashCode().toString()
            headers["request_signature"] =
                SecurityApp.encrypt(encryptedValue, NetworkConstants.clientKey) ?: ""
            headers["request-signature"] =
                SecurityApp.encrypt(requestBody.hashCode().toString(), NetworkConstants.clientKey) ?: ""
            headers["requestsignature"] =
                SecurityApp.encrypt(requestBody.hashCode().toString(), NetworkConstants.clientKey) ?: ""
        }

        // Add security field header
        headers["securityField"] = createSecurityToken(randomToken)

    return headers
}

fun isHashMismatch(randomToken: String, encryptedHashCode: String, responseHashCode: String): Boolean {
    return try {
        // Decrypts with the request's random token as key; the comparison ignores case, so "AB1"
        // against "ab1" counts as a match, and any exception counts as a mismatch.
        val encryptedValue = SecurityApp.decrypt(encryptedHashCode, randomToken)
        val decryptedValue = encryptedValue
        !responseHashCode.equals(decryptedValue, true)
    } catch (e: Exception) {
        true
    }
}

/*
 * Builds HTTP header maps from values held on KycReverificationSDK. Each public builder fills a
 * nullable map, adds a new random req-id, logs the map with the access token masked, then drops
 * null entries. buildHeaders returns the full set, including store and circle code.
 * buildBasicHeaders returns a shorter base set merged with the entries from buildAppParams.
 */
package com.zalmevex.reverification.network

import com.zalmevex.reverification.KycReverificationSDK
import timber.log.Timber
import java.util.UUID

object NetworkConstants {
    val clientKey = "YOUR_CLIENT_KEY"

    private fun buildAppParams(): HashMap<String, String?> {
        val appParams: HashMap<String, String?> = HashMap()
        appParams["appName"] = "Mitra-App"
        appParams["appVersion"] = KycReverificationSDK.appVersion
        appParams["kycJourneyType"] = KycReverificationSDK.cafToken.toString()
        appParams["circle"] = KycReverificationSDK.posCircleId
        return appParams
    }

    /**
     * posCircleId only chooses the circleCode header, falling back to
     * KycReverificationSDK.posCircle when null; the circle header always comes from
     * KycReverificationSDK.posCircleId.
     */
    fun buildHeaders(posCircleId: String? = null): HashMap<String, String> {
        val headers = HashMap<String, String?>()
        headers["x-access-token"] = KycReverificationSDK.authToken
        headers["Content-Type"] = "application/json"
        headers["appName"] = KycReverificationSDK.appName
        headers["appVersion"] = KycReverificationSDK.appVersionCode
        headers["circle"] = KycReverificationSDK.posCircleId
        // kycJourneyType is added only when cafToken is non-null, so otherwise no entry is made.
        KycReverificationSDK.cafToken?.let { headers["kycJourneyType"] = it }
        headers["User-Agent"] = "android"
        headers["storeId"] = KycReverificationSDK.storeId
        headers["circleCode"] = posCircleId ?: KycReverificationSDK.posCircle
        // A fresh UUID on each call, so two header maps built here carry different req-id values.
        val reqId = UUID.randomUUID().toString()
        headers["req-id"] = reqId
        logHeaders(headers)
        return withoutNulls(headers)
    }

    fun buildBasicHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String?>()
        headers["x-access-token"] = KycReverificationSDK.authToken
        headers["Content-Type"] = "application/json"
        headers["appName"] = KycReverificationSDK.appName
        headers["User-Agent"] = "android"
        val reqId = UUID.randomUUID().toString()
        headers["req-id"] = reqId
        // Merged last, so its appName of Mitra-App replaces the one set above, and appVersion,
        // kycJourneyType and circle are added.
        headers.putAll(buildAppParams())
        logHeaders(headers)
        return withoutNulls(headers)
    }

    /** Retrofit refuses a header without a value: such headers are left out. */
    private fun withoutNulls(headers: HashMap<String, String?>): HashMap<String, String> {
        val result = HashMap<String, String>()
        headers.forEach { (key, value) -> if (value != null) result[key] = value }
        return result
    }

    private fun logHeaders(headers: HashMap<String, String?>?) {
        if (headers == null) {
            return
        }
        // Any exception while logging is swallowed, so header building still returns its map.
        try {
            for ((key, value) in headers) {
                // the access token is masked so it never reaches the log
                val shownValue = if (key == "x-access-token") "****" else value
                Timber.d("Headers.....", "$key, $shownValue")
            }
        } catch (ignored: Exception) {
        }
    }
}

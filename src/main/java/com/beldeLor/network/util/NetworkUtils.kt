package com.beldeLor.network.util

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Utility object for network-related operations.
 */
object NetworkUtils {

    /**
     * Encodes the given string in URL encoding format.
     *
     * @param input The string to be encoded.
     * @param encoding The character encoding to use (e.g., "UTF-8").
     * @return The URL-encoded string.
     */
    fun urlEncode(input: String?, encoding: String): String? {
        // Null and empty input are returned unchanged.
        if (input.isNullOrEmpty()) return input
        return try {
            URLEncoder.encode(input, encoding)
        } catch (e: UnsupportedEncodingException) {
            // An unknown charset name yields the raw input unencoded.
            input
        }
    }

    /**
     * Builds a URL query string from a map of key-value pairs.
     *
     * @param payload The map containing query parameters.
     * @return A URL-encoded query string (e.g., "key1=value1&key2=value2").
     */
    fun buildQueryString(payload: Map<String, String?>?): String {
        // A null or empty map produces an empty string.
        val sb = StringBuilder()
        if (payload != null) {
            val keys: Set<String> = payload.keys
            var count = 0
            for (key in keys) {
                // Append key-value pair with URL encoding
                sb.append(urlEncode(key, "UTF-8") + "=" + (urlEncode(payload[key], "UTF-8") ?: ""))
                // Add "&" between entries except for the last one
                if (count < keys.size - 1) sb.append("&")
                // Counts entries so the separator is skipped after the last one.
                count++
            }
        }
        return sb.toString()
    }
}

package com.library.applicationcontroller.security

import android.util.Base64

import java.security.MessageDigest

object SecurityCrypt {

    /**
     * Computes SHA-256 hash and returns Base64-encoded result
     * @param input Plain text to hash
     * @return Base64 encoded SHA-256 hash
     */
    fun sha256Base64(input: String): String {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hashBytes = digest.digest(input.toByteArray(Charsets.UTF_8))
            // Base64.DEFAULT ends the output with a line break, so trim() is needed for the result
            // to match an unwrapped Base64 string.
            Base64.encodeToString(hashBytes, Base64.DEFAULT).trim()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}

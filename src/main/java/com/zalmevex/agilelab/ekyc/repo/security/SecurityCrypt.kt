package com.zalmevex.agilelab.ekyc.repo.security

import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils

/**
 * Encrypts the security header of the eKYC calls with the native key of the application that
 * initialized FingerCapture.
 */
object SecurityCrypt {
    fun encrypt(text: String): String {
        val capture = FingerCapture.getInstance()
        return NativeEncryptionUtils.encryptToBase64(capture.getContext(), text, capture.applicationName)
    }
}

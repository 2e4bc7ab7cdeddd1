/*
 * Callback through which capture results or error codes reach the caller.
 */
package com.garnerex.core.biometric

import com.garnerex.core.biometric.pidblock.PIDDataClass

interface SendDataInterface {

    fun sendData(pidDataClass: PIDDataClass?, bankCode: String, timeout: String?, isModelInfoSet: String?)

}

package com.garnerex.core.biometric.utils

/**
 * Texts of the error codes that the capture screens hand back through SendDataInterface.sendData.
 */
object ErrorCode {
    val erroString: Map<Int, String> = mapOf(
        1 to "Device not ready",
        2 to "No supported biometric device is connected",
        3 to "Please capture again.",
        4 to "Biometric device application not installed"
    )
}

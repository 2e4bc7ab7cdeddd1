package com.zalmevex.agilelab.ekyc.utils

/**
 * Texts of the result codes that the capture flow reports through EKycResult.
 */
object ErrorCode {
    val messages: Map<Int, String> = mapOf(
        2 to "No supported biometric device is connected",
        3 to "Please capture again.",
        4 to "Unable to fetch data from ekyc server",
        6 to "Request has been tempered. Please try again."
    )
}

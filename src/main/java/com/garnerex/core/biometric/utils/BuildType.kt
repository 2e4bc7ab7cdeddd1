package com.garnerex.core.biometric.utils

/**
 * Build the fingerprint capture runs for; FingerCapture sends "P" to the RD service for PROD and
 * "PP" for the others.
 */
enum class BuildType {
    SIT,
    PRE_PROD,
    PROD
}

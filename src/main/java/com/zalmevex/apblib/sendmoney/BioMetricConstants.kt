/*
 * Fixed values for biometric requests; BIOMETRIC_TYPE lists two comma-separated types, face just
 * one.
 */
package com.zalmevex.apblib.sendmoney

object BioMetricConstants {
    const val CHANNEL = "RAPP"
    const val SERVICE_CODE_TWO = "2"
    const val USER_IDENTIFIER_A = "A"
    const val BIOMETRIC_TYPE = "FMR,FIR"
    const val BIOMETRIC_TYPE_FACE = "FID"
}

/*
 * Gson-serializable record of one biometric capture outcome, tagged by biometric type, call type
 * and bType, that holds a face or finger result or its error.
 */
package com.zalmevex.apblib.webview

import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.garnerex.core.faceauth.model.CaptureResponse
import com.google.gson.annotations.SerializedName

/**
 * Each result and error field defaults to null, so a holder carries only what is passed in; the
 * JSON keys match the property names.
 */
data class BiometricDataHolder (
    @SerializedName("biometricType") val biometricType: String,
    @SerializedName("callType") val callType: String,
    @SerializedName("bType") val bType: String,
    @SerializedName("faceBiometric") val faceBiometric: CaptureResponse? = null,
    @SerializedName("faceBiometricError") val faceBiometricError: FacePIDError? = null,
    @SerializedName("fingerBiometric") val fingerBiometric: PIDDataClass? = null,
    @SerializedName("fingerBiometricError") val fingerBiometricError: PIDError? = null,
)

/*
 * Biometric capture error holding a nullable message and an integer code, with Gson key names.
 */
package com.zalmevex.apblib.webview

import com.google.gson.annotations.SerializedName

data class PIDError(
    @SerializedName("message") val message: String?,
    @SerializedName("errorCode") val errorCode: Int
)

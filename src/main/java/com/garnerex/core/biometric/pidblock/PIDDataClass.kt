/*
 * Parcelable holder for PID block fields; @Parcelize generates the Parcel code. Most are nullable
 * strings, while pidTs, serviceType (default "1", reassignable) and subType (default "FMR") are
 * non-null.
 */
package com.garnerex.core.biometric.pidblock

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PIDDataClass (
    val skey: String?,
    val pid: String?,
    val hmac: String?,
    val udc: String?,
    val registeredDeviceProviderCode: String?,
    val registeredDeviceServiceID: String?,
    val registeredDeviceServiceVersion: String?,
    val registeredDeviceCode: String?,
    val registeredDevicePublicKeyCertificate: String?,
    val registeredDeviceModelID: String?,
    val ci: String?,
    var serviceType: String = "1",
    val pidTs: String,
    val subType: String = "FMR"
) : Parcelable

/*
 * Immutable holder for a scanner's name, model and serial number, each of which may be null.
 */
package com.zalmevex.agilelab.ekyc

data class ScannerDeviceInfo(
    val deviceName: String?,
    val deviceModel: String?,
    val deviceSerialNo: String?
)

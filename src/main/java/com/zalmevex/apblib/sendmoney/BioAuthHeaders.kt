/*
 * Holds the header names used to send biometric device and RD service details.
 */
package com.zalmevex.apblib.sendmoney

object BioAuthHeaders {
    const val DEVICE_DETAILS = "deviceDetails"
    const val RD_CODE = "rdCode"
    const val RD_SERVICE_ID = "rdServiceID"
    const val RD_SERVICE_VERSION = "rdServiceVersion"
}

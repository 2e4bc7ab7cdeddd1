/*
 * Contract for components that expose an AppLocationManager.
 */
package com.android.postpaid_jk.utils

interface LocationHelper {
    val locationManager: AppLocationManager
}

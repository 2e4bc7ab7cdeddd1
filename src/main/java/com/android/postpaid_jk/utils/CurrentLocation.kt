/*
 * Process-wide store of the last accepted fix, written by AppLocationManager.
 */
package com.android.postpaid_jk.utils

object  CurrentLocation {
    var lastLocationData : LocationData? = null
    val locationHistory : MutableList<Any > = ArrayList()
}

/*
 * Permission-gated starter for continuous updates. Once all three lateinit fields are set,
 * invoking it installs the updates action as manager.fetchLocation and runs the settings check.
 */
package com.android.postpaid_jk.utils

import android.app.Activity

internal class AppLocationManagerStartLocationUpdatesClosure : () -> Unit {
    lateinit var manager: AppLocationManager
    lateinit var activity: Activity
    lateinit var listener: AppLocationManager.LocationChangedListener

    override fun invoke() {
        if (!manager.checkLocationPermission(activity)) return

        manager.fetchLocation =
            manager.buildLocationUpdatesAction(listener)

        manager.checkLocationSettings(activity)
    }
}

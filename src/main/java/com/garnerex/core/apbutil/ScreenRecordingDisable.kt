/*
 * Sets FLAG_SECURE on an activity's window, which keeps its content out of screenshots, screen
 * recordings and non-secure displays.
 */
package com.garnerex.core.apbutil

import android.app.Activity
import android.view.WindowManager

object ScreenRecordingDisable {
    fun screenRecordingDisable(context: Activity) {
        context.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }
}

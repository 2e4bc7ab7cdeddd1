package com.zalmevex.apblib.util

import android.os.SystemClock
import android.view.View
import com.zalmevex.apblib.response.ResponseError
import com.garnerex.retailer.core.utils.CommonUtils
import java.lang.ref.WeakReference

/**
 * Sets a click listener on this view. Clicks that arrive within [delay] milliseconds of the last
 * handled click are ignored. If [SimBindingUtils.isSimBindingRequired] reports that SIM binding
 * is required, the user is logged out instead of [listener] being called.
 * @param delay [Long] minimum time in milliseconds between two handled clicks
 * @param listener called with the clicked view when SIM binding is not required
 */
fun <T : View> T.onClickWithSimBindingCheck(delay: Long = 500L, listener: (T) -> Unit) {
    // Captured by the listener below, so the throttle window is per view and resets only when this
    // function is called again.
    var lastClickTime: Long = 0
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Elapsed realtime is monotonic, so wall-clock changes cannot block or unblock clicks; the
        // first click always passes because lastClickTime starts at 0.
        if (now - lastClickTime >= delay) {
            // Set before the check, so a click that leads to logout still starts a new throttle
            // window.
            lastClickTime = now
            if (!SimBindingUtils.isSimBindingRequired(WeakReference(it.context)))
                listener.invoke(it as T)
            else {
                CommonUtils.logoutUser(true,ResponseError.SIM_BINDING_ERROR.message)
            }
        }

    }
}

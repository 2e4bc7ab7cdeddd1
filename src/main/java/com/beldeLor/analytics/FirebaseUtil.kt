package com.beldeLor.analytics

import android.app.Activity
import android.os.Bundle

import com.zalmevex.apblib.APBLibApp
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseUtil {
    /**
     * Log event
     *
     * @param eventType
     */
    fun logEvent(eventType: String) {
        // A fresh empty bundle is passed, so every plain event still carries version_name.
        logEventWithParams(eventType, Bundle())
    }

    /**
     * Log consumer event
     *
     * @param eventName
     * @param params
     */
    fun logEventWithParams(eventName: String, params: Bundle?) {
        // Spaces and hyphens become underscores, e.g. "Login screen-open" is logged as
        // "Login_screen_open".
        val event = eventName.replace("[ -]".toRegex(), "_")
        // set app version

        if (params != null) {
            // The version is stamped only on a non-null bundle; a null params is passed through to
            // logEvent without it.
            params.putString("version_name", "25.10.6")
        }

        // log event to firebase
        FirebaseAnalytics.getInstance(APBLibApp.getRetailerContext()).logEvent(event, params)
    }

    /**
     * Log exceptions
     *
     * @param className  class name
     * @param methodName method name
     * @param exception  exception message
     */
    fun logException(className: String, methodName: String, exception: String) {
        val bundle = Bundle()
        bundle.putString("method_name", methodName)
        bundle.putString("exception", exception)
        // The class name plus " exception" is renamed by logEventWithParams, e.g. "Home exception"
        // becomes "Home_exception".
        logEventWithParams("$className exception", bundle)
    }

    /**
     * Track which screen is currently visible.
     */
    fun trackScreen(activity: Activity, screenName: String) {
        // A null screen class override leaves the class name to the analytics library's default.
        FirebaseAnalytics.getInstance(APBLibApp.getRetailerContext()).setCurrentScreen(activity, null, screenName)
    }
}

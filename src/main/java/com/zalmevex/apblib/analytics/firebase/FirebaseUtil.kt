package com.zalmevex.apblib.analytics.firebase

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.util.LogUtils

/**
 * Sends the bank library's analytics events to Firebase Analytics, and times the named performance
 * traces (login, login to home): a trace's duration goes out as an event of its name when it stops.
 */
object FirebaseUtil {

    private const val TAG = "FirebaseUtil"
    private val traceStarts = HashMap<String, Long>()

    private fun analytics(): FirebaseAnalytics? =
        APBLibApp.context?.let { FirebaseAnalytics.getInstance(it) }

    fun logEvent(eventType: FirebaseEventType) {
        logEvent(eventType.toString(), null)
    }

    fun logEvent(eventType: FirebaseEventType, bundle: Bundle?) {
        logEvent(eventType.toString(), bundle)
    }

    fun logEvent(eventName: String) {
        logEvent(eventName, null)
    }

    fun logEvent(eventName: String, bundle: Bundle?) {
        try {
            analytics()?.logEvent(eventName, bundle)
        } catch (e: RuntimeException) {
            LogUtils.errorLog(TAG, "logEvent: $eventName", e)
        }
    }

    /** An error caught in className.methodName, sent as an "exception" event. */
    fun logEvent(className: String, methodName: String, error: String?) {
        val bundle = Bundle()
        bundle.putString("class_name", className.takeLast(100))
        bundle.putString("method_name", methodName)
        bundle.putString("error", error?.take(100))
        logEvent("exception", bundle)
    }

    fun logScreenEvent(activity: Activity?, screenName: FirebaseScreenName) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName.name)
        if (activity != null) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
        }
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun startPerformanceTrace(traceName: String) {
        synchronized(traceStarts) { traceStarts[traceName] = SystemClock.elapsedRealtime() }
    }

    /** Stops a started trace and sends its duration; a trace that was not started is ignored. */
    fun stopPerformanceTrace(traceName: String) {
        val start = synchronized(traceStarts) { traceStarts.remove(traceName) } ?: return
        val bundle = Bundle()
        bundle.putLong("duration_ms", SystemClock.elapsedRealtime() - start)
        logEvent(traceName, bundle)
    }
}

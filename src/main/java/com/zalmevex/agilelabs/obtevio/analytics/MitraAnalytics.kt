/*
 * Sends Firebase Analytics events from a single process-wide object that keeps mutable page,
 * session and extra-parameter state between calls. setCurrentPage, setSessionId and putParam fill
 * that state, and the log methods copy it into each event's Bundle. Every event also carries an
 * app version and the retailer circle id read from BaseApp. All log methods swallow any exception,
 * so a logging failure never reaches the caller.
 */
package com.zalmevex.agilelabs.obtevio.analytics

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.apblib.APBLibApp
import com.google.firebase.analytics.FirebaseAnalytics

@StabilityInferred(parameters = 0)
object MitraAnalytics {
    /**
     * Both page names start as null and change only through setCurrentPage.
     */
    private var currentPageName: String? = null
    private var previousPageName: String? = null
    /**
     * Stays null until setSessionId runs, and logEventWithData never sends it.
     */
    private var sessionId: String? = null

    /**
     * Extra key/value pairs that only logNewGaEvent copies; they stay until clearParams runs.
     */
    private val params = HashMap<String, String>()

    /**
     * Resolved once, when the object is first used, from APBLibApp.context.
     */
    private val analytics: FirebaseAnalytics =
        FirebaseAnalytics.getInstance(APBLibApp.context)

    fun clearParams() {
        params.clear()
    }

    fun logCrash(crashMessage: String, crashTrace: String) {
        try {
            val bundle = Bundle()
            bundle.putString("currentPageName", currentPageName)
            bundle.putString("previousPageName", previousPageName)
            bundle.putString("crashMessage", crashMessage)
            bundle.putString("crashTraceMessage", crashTrace)
            bundle.putString("app_version", "6.05")
            bundle.putString("retailer_circle_id", BaseApp.getInstance().getCircleId())
            bundle.putString("session_id", sessionId)
            analytics.logEvent("mitra_crash_event", bundle)
        } catch (ignore: Exception) {
            // ignore
        }
    }

    /**
     * Sends the event with a null "data" entry.
     */
    fun logEvent(eventName: String) {
        logEventWithData(eventName, null)
    }

    /**
     * Unlike the other log methods, this one leaves out page names, session id and params, and
     * uses eventName as the event name.
     */
    fun logEventWithData(
        eventName: String,
        data: String?
    ) {
        try {
            val bundle = Bundle()
            bundle.putString("data", data)
            bundle.putString("app_version", "605")
            bundle.putString("retailer_circle_id", BaseApp.getInstance().getCircleId())
            analytics.logEvent(eventName, bundle)
        } catch (ignore: Exception) {
            // ignore
        }
    }

    fun logFrcTimerIssue(
        frcRechargeRequestTime: Long,
        ecafResponseTime: Long
    ) {
        try {
            val bundle = Bundle()
            bundle.putLong("frcRechargeRequestTime", frcRechargeRequestTime)
            bundle.putLong("ecafResponseTime", ecafResponseTime)
            bundle.putString("app_version", "6.05")
            bundle.putString("retailer_circle_id", BaseApp.getInstance().getCircleId())
            bundle.putString("session_id", sessionId)
            analytics.logEvent("mitra_frc_timer_issue_event", bundle)
        } catch (ignore: Exception) {
            // ignore
        }
    }

    fun logNewGaEvent(
        prop0: String,
        evar0: String,
        evar1: String
    ) {
        try {
            val bundle = Bundle()
            bundle.putString("PROP0", prop0)
            bundle.putString("EVAR0", evar0)
            bundle.putString("EVAR1", evar1)
            bundle.putString("currentPageName", currentPageName)
            bundle.putString("previousPageName", previousPageName)
            // Stored params can replace PROP0, EVAR0, EVAR1 or the page names, because they are
            // written after them. The three entries written next replace any param with the same
            // key.
            for ((key, value) in params) {
                bundle.putString(key, value)
            }
            bundle.putString("app_version", "6.05")
            bundle.putString("retailer_circle_id", BaseApp.getInstance().getCircleId())
            bundle.putString("session_id", sessionId)
            analytics.logEvent("mitra_new_ga_event", bundle)
        } catch (ignore: Exception) {
            // ignore
        }
    }

    /**
     * With a null bundle the puts are skipped and logEvent still runs, with null parameters. A
     * non-null bundle is changed in place.
     */
    fun logPrepaidCrash(bundle: Bundle?) {
        try {
            bundle?.putString("app_version", "6.05")
            bundle?.putString("retailer_circle_id", BaseApp.getInstance().getCircleId())
            bundle?.putString("session_id", sessionId)
            analytics.logEvent("prepaid_crash_event", bundle)
        } catch (ignore: Exception) {
            // ignore
        }
    }

    /**
     * Shifts the page history by one. For example, after setCurrentPage("A") and then
     * setCurrentPage("B"), current is "B" and previous is "A".
     */
    fun setCurrentPage(currentPageName: String) {
        this.previousPageName = this.currentPageName
        this.currentPageName = currentPageName
    }

    /**
     * A repeated key overwrites the earlier value.
     */
    fun putParam(key: String, value: String) {
        params[key] = value
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }
}

package com.zalmevex.agilelab.bossdth.sdk.utility

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/** Sends the SDK's warnings and errors to the host app's Crashlytics, once it has been handed in. */
object MBossSDKCrashlyticsTree : Timber.Tree() {

    var crashlytics: FirebaseCrashlytics? = null

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.WARN) return
        val instance = crashlytics ?: return
        instance.log(if (tag != null) "$tag: $message" else message)
        if (t != null) instance.recordException(t)
    }
}

/*
 * Holds request and response metadata as nullable strings, each null when absent.
 */
package com.zalmevex.reverification.enduserverification.model.inbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcelable code so instances can travel in Android bundles.
 */
@Parcelize
data class GenericReqResData(
    val appName: String? = null,
    val appVersion: String? = null,
    val channel: String? = null,
    val interactionId: String? = null,
    val lob: String? = null,
    val requestId: String? = null,
    val requestTime: String? = null,
    val responseTime: String? = null
) : Parcelable

/*
 * Carries a single nullable flag read from the "continueJourney" JSON key.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Null means the key was missing, which differs from an explicit false.
 */
data class ErrorMeta(
    @SerializedName("continueJourney")
    @Expose
    var continueJourney: Boolean? = null
) : BaseResponseVO()

/*
 * Carries the training video list and a server message, parcelable for passing between Android
 * components.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.dthtrainingvideos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class DTHTrainingVideosResponse(
        @Expose
        @SerializedName("dthTrainingVideos")
        var dthTrainingVideos: List<DTHTrainingVideo>? = null,
        var message: String? = null) : Parcelable

package com.zalmevex.agilelab.bossdth.sdk.domain.entity.dthtrainingvideos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class DTHTrainingVideo(
        /** Circle id to which this video belongs **/
        @Expose
        @SerializedName("circle")
        var circleId: String? = null,
        /** URL of thumbnail to be displayed before loading the actual video*/
        @Expose
        @SerializedName("thumbnailUrl")
        var thumbnailUrl: String? = null,
        /** Video id*/
        @Expose
        @SerializedName("videoId")
        var videoId: String? = null,
        @Expose
        @SerializedName("description")
        var description: String? = null,
        @Expose
        @SerializedName("active")
        var active: Boolean? = false,
        @Expose
        @SerializedName("title")
        var title: String? = null,
        @Expose
        @SerializedName("publishTime")
        var publishTime: String? = null
) : Parcelable {}

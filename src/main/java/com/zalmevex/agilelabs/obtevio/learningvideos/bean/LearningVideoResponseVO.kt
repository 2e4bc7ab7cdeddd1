package com.zalmevex.agilelabs.obtevio.learningvideos.bean

import com.google.gson.annotations.SerializedName

/**
 * The learning-video playlist: the videos (null on failure) and the status with its message.
 */
data class LearningVideoResponseVO(
    @SerializedName("responseObject") val responseObject: List<LearningVideosVO>?,
    @SerializedName("status") val status: Status?
) {
    data class Status(
        @SerializedName("message") val message: String?,
        @SerializedName("status") val status: String?
    )

    /** One video of the playlist; publishTime is read by TimeAgoLib. */
    data class LearningVideosVO(
        @SerializedName("videoId") val videoId: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("thumbnailUrl") val thumbnailUrl: String?,
        @SerializedName("publishTime") val publishTime: String?
    )
}

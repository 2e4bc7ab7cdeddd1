package com.zalmevex.agilelabs.obtevio.learningvideos.bean

import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * The learning-video playlist: the videos (null on failure) and the status with its message. The gateway's reply
 * reader (GatewayConsumeResponseVO) reads every response class as a BaseResponseVO.
 */
data class LearningVideoResponseVO(
    @SerializedName("responseObject") val responseObject: List<LearningVideosVO>?,
    @SerializedName("status") val status: Status?
) : BaseResponseVO() {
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

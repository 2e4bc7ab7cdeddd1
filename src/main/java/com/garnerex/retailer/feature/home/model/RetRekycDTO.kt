/*
 * Holds one re-KYC request record read from JSON by Gson, with each property bound to a key by its
 * SerializedName annotation rather than by the property name; the class types itself as the
 * payload of CommonResponseDTO.
 */
package com.garnerex.retailer.feature.home.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

/**
 * Counts and dates arrive as strings, so comparing attemptCount with maxttempt (read from the
 * maxAttempts key) needs parsing first; only isActive is a Boolean.
 */
data class RetRekycDTO (
    @SerializedName("requestId")
    var requestId:String,
    @SerializedName("actorNumber")
    var actorNumber: String,
    @SerializedName("actorId")
    var actorId: String,
    @SerializedName("rekycStatus")
    var rekycStatus: String,
    @SerializedName("requestCreatedDate")
    var requestCreatedDate: String,
    @SerializedName("rekycInitDate")
    var rekycInitDate: String,
    @SerializedName("rekycSubmitDate")
    var rekycSubmitDate: String,
    @SerializedName("expectedSubmittedDate")
    var expectedSubmittedDate: String,
    @SerializedName("maxAttempts")
    var maxttempt: String,
    @SerializedName("expectedCompleteDate")
    var expectedCompleteDate: String,
    @SerializedName("attemptCount")
    var attemptCount: String,
    @SerializedName("notificationEnable")
    var isNotificationEnable: String,
    @SerializedName("isActive")
    var isActive: Boolean,
    ):CommonResponseDTO<RetRekycDTO>()

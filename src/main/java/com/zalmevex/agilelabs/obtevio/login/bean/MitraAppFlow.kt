/*
 * Holds login-flow settings that Gson reads from JSON: an enable flag, cache durations and retry
 * counts for each API, each stored under a short serialized key.
 */
package com.zalmevex.agilelabs.obtevio.login.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and any key missing from
 * the JSON keeps its value here. Retry counts are strings and must be parsed.
 */
@Parcelize
data class MitraAppFlow(
    @SerializedName("mitraNewEnabled")
    var is20Enabled: Boolean = false,
    @SerializedName("ttl")
    var cacheTime: Long? = 0,
    @SerializedName("defaultTtl")
    var defaultCacheTime: Long? = 720,
    @SerializedName("rc_l")
    var retryCountLoginApi:String?="3",
    @SerializedName("rc_so")
    var retryCountSendOtpApi:String?="3",
    @SerializedName("rc_vo")
    var retryCountVerifyOtpApi:String?="3",
    @SerializedName("rc_cp")
    var retryCountCreatePinApi:String?="3",
    @SerializedName("rc_mh")
    var retryCountMitraHomePageApi:String?="3",
    @SerializedName("rc_dh")
    var retryCountDthHomePageApi:String?="3",

) : Parcelable

package com.zalmevex.agilelabs.obtevio.data.bean.bmd

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Submit request bean for bmd.
 */
@Parcelize
data class BMDSubmitRequest(
        @SerializedName("action")
        var action: String? = null,
        @SerializedName("otpToken")
        var otpToken: String? = null,
        @SerializedName("serialNo")
        var serialNo: String? = null,
        @SerializedName("viMsisdn")
        var viMsisdn: String? = null,
        @SerializedName("regMessage")
        var regMessage: String? = null,
        @SerializedName("regStatus")
        var regStatus: String? = null,

        @SerializedName("longitude")
        var longitude: String? = null,
        @SerializedName("latitude")
        var latitude: String? = null,
        var retailerNumber: String? = null
) : Parcelable

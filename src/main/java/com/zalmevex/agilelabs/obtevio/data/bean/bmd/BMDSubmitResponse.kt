package com.zalmevex.agilelabs.obtevio.data.bean.bmd

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Response bean for submitting bmd.
 */
@Parcelize
data class BMDSubmitResponse(
        @SerializedName("deviceClass")
        var deviceClass: String? = null,
        @SerializedName("deviceStatus")
        var deviceStatus: String? = null

) : Parcelable

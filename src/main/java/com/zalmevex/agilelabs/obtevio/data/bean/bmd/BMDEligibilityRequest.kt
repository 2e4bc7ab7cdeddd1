/*
 * Holds the device maker, model, serialNo and journey sent to check eligibility, with each
 * property written under its @SerializedName key.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.bmd

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BMDEligibilityRequest(

    @SerializedName("maker")
    var maker : String? = null,
    @SerializedName("model")
    var model : String? = null,
    @SerializedName("serialNo")
    var serialNo : String? = null,
    @SerializedName("journey")
    var journey : String? = null

) : Parcelable

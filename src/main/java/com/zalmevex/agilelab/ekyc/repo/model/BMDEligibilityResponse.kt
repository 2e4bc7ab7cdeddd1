/*
 * Holds a JSON reply read by Gson through the SerializedName keys, made Parcelable by
 * kotlinx.parcelize so it can travel in an Intent or Bundle.
 */
package com.zalmevex.agilelab.ekyc.repo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so absent JSON keys stay null, or false for enforceVi; "msg" and
 * "pass" map to message and password.
 */
@Parcelize
data class BMDEligibilityResponse (
    @SerializedName("deviceClass")
    var deviceClass:String? = null,

    @SerializedName("deviceStatus")
    var deviceStatus:String? = null,

    @SerializedName("enforceVi")
    var enforceVi:Boolean? = false,

    @SerializedName("msg")
    var message:String? = null,

    @SerializedName("pass")
    var password:String?  = null,

    @SerializedName("airtelTnc")
    var airtelTnc:String? = null,

    @SerializedName("viTnc")
    var viTnc:String? = null,

    @SerializedName("airtelViTnc")
    var airtelViTnc:String? = null
) : Parcelable

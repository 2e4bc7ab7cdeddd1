/*
 * Describes one device record as nullable, mutable string fields that Gson maps from JSON keys,
 * and that Parcelize lets Android pass between components.
 */
package com.zalmevex.agilelab.ekyc.repo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key "model" fills modelNumber and "serialNo" fills serialNumber; every other key
 * matches its property name.
 */
@Parcelize
data class BMDDeviceDetail(
    @SerializedName(value = "deviceClass")
    var deviceClass: String? = null,

    @SerializedName(value = "deviceStatus")
    var deviceStatus: String? = null,

    @SerializedName(value = "maker")
    var maker: String? = null,

    @SerializedName(value = "model")
    var modelNumber: String? = null,

    @SerializedName(value = "note")
    var note: String? = null,

    @SerializedName(value = "serialNo")
    var serialNumber: String? = null,

    @SerializedName(value = "statusText")
    var statusText: String? = null,

    @SerializedName(value = "viMsisdn")
    var viMsisdn: String? = null
) : Parcelable

/*
 * One CAF inbox entry, made Parcelable so it can be passed in an Intent or Bundle.
 */
package com.zalmevex.reverification.enduserverification.model.inbox

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON keys kycType and repushEnable fill mode and isRepush. All other keys match their
 * property names.
 */
@Parcelize
data class Caf(
    val cafGenerationDate: String? = null,
    val cafNumber: String? = null,
    val customerName: String? = null,
    val msisdn: String? = null,
    val status: String? = null,
    val rejectionReason: String? = null,
    val planName: String? = null,
    @SerializedName("kycType")
    val mode: String? = null,
    @SerializedName("repushEnable")
    val isRepush: Boolean? = null,
) : Parcelable

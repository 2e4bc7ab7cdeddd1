package com.zalmevex.agilelabs.prepaid.model.facevalidation

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Status block of a face validation or face match reply: the server's code and its message.
 */
@Parcelize
data class Status(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("message")
    var message: String? = null
) : Parcelable

/*
 * Holds a customer's account details, which Gson maps under the annotated keys and which can be
 * passed between Android components as a Parcelable.
 */
package com.zalmevex.apblib.physicalproof.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every string defaults to empty except photo, which is nullable and has no default, so each
 * caller must supply it.
 */
@Parcelize
data class AuthData(
    @SerializedName("accountNumber")
    var accountNumber: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("address1")
    var address1: String = "",
    @SerializedName("address2")
    var address2: String = "",
    @SerializedName("ifscCode")
    var ifscCode: String = "",
    @SerializedName("accountOpenDate")
    var accountOpenDate: String = "",
    @SerializedName("photo")
    var photo: String?
): Parcelable

/*
 * Carries a customer's KYC eligibility and status as strings, which default to empty; Parcelize
 * lets it pass between Android components.
 */
package com.zalmevex.apblib.sendmoney.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerKycAuthData(
    @SerializedName("kycEligible")
    var kycEligible: String = "",
    @SerializedName("kycStatus")
    var kycStatus: String = ""
):Parcelable

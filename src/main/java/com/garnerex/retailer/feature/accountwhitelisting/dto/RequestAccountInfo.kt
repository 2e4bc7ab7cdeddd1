/*
 * Bundles actor details, account details and an mpin. @Parcelize generates the Parcelable code, so
 * ActorDetail and AccountInfo must be parcelable too.
 */
package com.garnerex.retailer.feature.accountwhitelisting.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestAccountInfo(
    @SerializedName("actorDetails") val actorDetails: ActorDetail,
    @SerializedName("accountDetails") val accountDetails: AccountInfo,
    @SerializedName("mpin") val mpin: String
) : Parcelable

/*
 * Parcelable holder for a single actor ID, which Gson reads from the key actorId.
 */
package com.garnerex.retailer.feature.accountwhitelisting.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActorDetail(

    @field:SerializedName("actorId")
    val actorId: String
) : Parcelable

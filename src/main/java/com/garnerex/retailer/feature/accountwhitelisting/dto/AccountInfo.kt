/*
 * Carries one account's details and limits as a Parcelable, so it can be written to a Parcel for
 * passing in a Bundle or Intent, with @Parcelize generating that code.
 */
package com.garnerex.retailer.feature.accountwhitelisting.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Unlike Account, the total and available limits here are Ints while txnLimit stays a String, and
 * the bank name is read from the key bankName.
 */
@Parcelize
data class AccountInfo(

    @field:SerializedName("accountNumber")
    val accountNumber: String,

    @field:SerializedName("accountHolderName")
    val accountHolderName: String,

    @field:SerializedName("bankName")
    val bankName: String,

    @field:SerializedName("accountIfsc")
    val accountIfsc: String,

    @field:SerializedName("accountHolderRelation")
    val accountHolderRelation: String,

    @field:SerializedName("txnLimit")
    val txnLimit: String,

    @field:SerializedName("totalLimit")
    val totalLimit: Int,

    @field:SerializedName("availableLimit")
    val availableLimit: Int
) : Parcelable

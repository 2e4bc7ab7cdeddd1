/*
 * Holds one customer's upsell offer and default-plan details as an immutable value that can be
 * passed through an Android Parcel.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading code from the constructor properties.
 */
@Parcelize
data class UpsellBean(
    val customerNumber: String,
    val planType: UpsellTypes,
    val defaultPlan: String,
    val upsellOfferPlan: String,
    val commision: String,
    val welcomeMessage: String,
    val upsellOfferDescription: String,
    val validity: String,
    val call: String,
    val data: String,
    val defaultData: String?,
    val defaultCall: String?,
    val defaultValidity: String?,
    val upcellAmount:Double?
) : Parcelable

/*
 * Holds one commission history entry as Gson reads it from JSON, with each key bound by
 * @SerializedName so the Kotlin property names can differ from the wire names, as tranAccuralFlag
 * does. Every field is a nullable String, amounts and dates included, so callers must parse values
 * before any arithmetic or date handling.
 */
package com.garnerex.retailer.feature.myearnings.dto.commisionhistory

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson uses: a
 * key missing from the JSON keeps "", while an explicit JSON null yields null.
 */
data class Content(
    @SerializedName("commId")
    val commId: String?="",
    @SerializedName("origTranaAmt")
    val origTranaAmt: String?="",
    @SerializedName("actorCommission")
    val actorCommission: String?="",
    @SerializedName("tranAccrualFlag")
    val tranAccuralFlag: String?="",
    @SerializedName("tds")
    val tds: String?="",
    @SerializedName("paymentStatus")
    val paymentStatus: String?="",
    @SerializedName("channel")
    val channel: String?="",
    @SerializedName("paymentDate")
    val paymentDate: String?="",
    @SerializedName("paymentTranId")
    val paymentTranId: String?="",
    @SerializedName("tranCategory")
    val tranCategory: String?="",
    @SerializedName("payoutFrequency")
    val payoutFrequency: String?="",
    @SerializedName("ugstAmt")
    val ugstAmt: String?="",
    @SerializedName("sgstAmt")
    val sgstAmt: String?="",
    @SerializedName("cgstAmt")
    val cgstAmt: String?="",
    @SerializedName("panNo")
    val panNo: String?="",
    @SerializedName("gstNo")
    val gstNo: String?="",
    @SerializedName("cbsTranId")
    val cbsTranId: String?="",
    @SerializedName("tranDate")
    val tranDate: String?="",
    @SerializedName("parentCategory")
    val parentCategory: String?="",
):Serializable

/*
 * Gson-mapped Serializable voucher record whose fields, price and reversalDate included, are all
 * nullable Strings, so callers must parse and null-check them.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AvailableAvPin(
    @SerializedName("serialNumber")
    val serialNumber: String?,
    @SerializedName("voucherPin")
    val voucherPin: String?,
    @SerializedName("reversalDate")
    val reversalDate: String?,
    @SerializedName("voucherState")
    val voucherState: String?,
    @SerializedName("price")
    val price: String?
) : Serializable

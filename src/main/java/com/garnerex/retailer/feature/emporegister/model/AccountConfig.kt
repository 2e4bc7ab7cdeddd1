/*
 * Gson-mapped limits: min, max and rejectionLimit integers, read from JSON keys of the same names.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName

data class AccountConfig(
    @SerializedName("min")
    val min :  Int,
    @SerializedName("max")
    val max : Int,
    @SerializedName("rejectionLimit")
    val rejectionLimit : Int
)

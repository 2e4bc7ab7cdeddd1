/*
 * Response status block; errors is Any, so Gson keeps whatever JSON shape arrives, and the
 * hyphenated token key maps to xAccessToken.
 */
package com.zalmevex.apblib.apy.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Meta(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("errors")
    val errors: Any,
    @SerializedName("status")
    val status: Int,
    @SerializedName("x-access-token")
    val xAccessToken: String
) :Serializable

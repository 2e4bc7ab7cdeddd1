/*
 * Response wrapper whose only content is the nested meta block.
 */
package com.zalmevex.apblib.apy.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InitiatePaymentResponseDto(
    @SerializedName("meta")
    val meta: Meta
) :Serializable

/*
 * Two nullable identifiers in private fields without getters; callers build it and let Gson
 * serialize it.
 */
package com.zalmevex.apblib.apy.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FullFillmentREquestDto(
    @SerializedName("prId")
    private val prId: String?,
    @SerializedName("purposeRefNo")
    private val purposeRefNo:String?
) :Serializable

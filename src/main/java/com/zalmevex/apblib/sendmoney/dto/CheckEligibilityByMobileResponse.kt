/*
 * Models the eligibility-by-mobile response as a CommonResponseDTO typed with its own nested data
 * class, with nested meta and data types that Gson fills from JSON. Both constructor properties
 * are marked transient, and Gson's default settings skip transient fields when reading and
 * writing.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

data class CheckEligibilityByMobileResponse(
        // Getters renamed so they do not clash with the ones inherited from CommonResponseDTO
        @SerializedName("meta")
        @Transient
        @get:JvmName("getMeta_2")
        val meta: CheckEligibilityByMobileMeta?,

        @SerializedName("data")
        @Transient
        @get:JvmName("getData_2")
        val data: CheckEligibilityByMobileData?
) : CommonResponseDTO<CheckEligibilityByMobileResponse.CheckEligibilityByMobileData>() {
    /**
     * Every field is nullable, so callers must handle null for any key absent from the JSON,
     * including the Boolean registered.
     */
    data class CheckEligibilityByMobileData(
            @SerializedName("dcmv") val dcmv: String?,
            @SerializedName("mcmv") val mcmv: String?,
            @SerializedName("mpt") val mpt: String?,
            @SerializedName("dcv") val dcv: String?,
            @SerializedName("mcv") val mcv: String?,
            @SerializedName("custFullName")
            val custFullName: String?,
            @SerializedName("uid")
            val uid: String?,
            @SerializedName("messageText")
            val messageText: String?,
            @SerializedName("errorCode")
            val errorCode: String?,
            @SerializedName("customerId")
            val customerId: String?,
            @SerializedName("txnType")
            val txnType: String?,
            @SerializedName("registered")
            val registered: Boolean?,
    )

    /**
     * Same keys as BioMeta, but all nullable, so a missing status reads as null, not 0.
     */
    data class CheckEligibilityByMobileMeta(
            @SerializedName("code") val code: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("status") val status: Int?
    )

}

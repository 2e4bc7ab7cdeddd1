/*
 * Models the v3 customer validation reply as a meta block and a data block, and extends
 * CommonResponseDTO typed on the nested data class. Both properties are marked @Transient, which
 * Gson's default settings skip when reading or writing JSON.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

/**
 * Response model for the v3 customer validation call.
 */
data class ValidateCustomerV3Response(
    @SerializedName("meta")
    @Transient
    val meta: ValidateCustomerV3Meta?,

    @SerializedName("data")
    @Transient
    val data: ValidateCustomerV3Data?
) : CommonResponseDTO<ValidateCustomerV3Response.ValidateCustomerV3Data>() {

    /**
     * All three fields are nullable, so any value missing from the reply stays null.
     */
    data class ValidateCustomerV3Meta(
        val code: String?,
        val description: String?,
        val status: Int?
    )

    /**
     * The flags are non-null Booleans, while the id, name, type and encoded fields are nullable
     * Strings.
     */
    data class ValidateCustomerV3Data(
        val customerId: String?,
        val existInAft: Boolean,
        val activeInAft: Boolean,
        val sbaEligible: Boolean,
        val existInDmt: Boolean,
        val activeInDmt: Boolean,
        val uidDmtEnc: String?,
        val uidAftEnc: String?,
        val upgradeEligible: Boolean,
        val downgradeEligible: Boolean,
        val custFullName: String?,
        val txnType: String?,
        val sbaMobileNumberEnc: String?,
        val sbaUidEnc: String?
    )
}

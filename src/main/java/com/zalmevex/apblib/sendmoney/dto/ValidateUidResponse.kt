/*
 * Models the reply to a UID validation call: a meta block with a code, description and numeric
 * status, and a data block with customer id, transaction type, encoded customer id and
 * registration flag, extending CommonResponseDTO typed on its own data class.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

// Both fields are transient, and their getters are named getMeta_2 / getData_2.
data class ValidateUidResponse(
    @SerializedName("meta") @Transient @get:JvmName("getMeta_2") val meta: ValidateUidMeta?,
    @SerializedName("data") @Transient @get:JvmName("getData_2") val data: ValidateUidResponseData?) : CommonResponseDTO<ValidateUidResponse.ValidateUidResponseData>() {

    /**
     * All four values are nullable, so any key absent from the reply leaves that value null.
     */
    data class ValidateUidResponseData(
        val customerId: String?,
        val txnType: String?,
        val sbaCustIdEnc: String?,
        val registered: Boolean?
    )

    /**
     * The status is numeric while the code is text.
     */
    data class ValidateUidMeta(
        val code: String?,
        val description: String?,
        val status: Int?
    )
}

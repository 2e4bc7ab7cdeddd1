/*
 * Describes a JSON payload holding a total and an available limit for adding accounts, a message,
 * and a list of accounts. DataDTO is the type argument given to CommonResponseDTO.
 */
package com.garnerex.retailer.feature.accountwhitelisting.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class AllAccountsResponse : CommonResponseDTO<AllAccountsResponse.DataDTO>() {
    data class DataDTO(
        @SerializedName("addAccountTotalLimit")
        val addAccountTotalLimit: Int,
        @SerializedName("addAccountAvailableLimit")
        val addAccountAvailableLimit: Int,
        @SerializedName("feMessage")
        val feMessage: String,
        @SerializedName("accounts")
        val accounts: List<Account>
    )
}

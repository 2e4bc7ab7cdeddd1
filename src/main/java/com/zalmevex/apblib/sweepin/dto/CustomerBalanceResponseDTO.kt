package com.zalmevex.apblib.sweepin.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

/**
 * Customer balance Response DTO.
 *
 * Successful response data contains account balances:
 * - suryodayBalance: Suryoday account balance
 * - apbBalance: APB account balance
 */
class CustomerBalanceResponseDTO : CommonResponseDTO<CustomerBalanceResponseDTO.DataDTO>() {

    /**
     * Response data containing account balances.
     *
     * @property suryodayBalance Suryoday account balance as string
     * @property apbBalance APB account balance as string
     */
    data class DataDTO(
        /**
         * Suryoday account balance.
         */
        @SerializedName("suryodayBalance")
        val suryodayBalance: String,

        /**
         * APB account balance.
         */
        @SerializedName("apbBalance")
        val apbBalance: String
    )
}

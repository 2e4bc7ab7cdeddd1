/*
 * Builds the KYC request body; the property customerId is sent under the JSON key customerID.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class CustomerKycRequestDTO(
    @SerializedName("customerID")
    var customerId: String?
    )

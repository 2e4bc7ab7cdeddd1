/*
 * Models the eKYC reply as a meta block (code, description and numeric status) and a data block
 * (the customer's first and last name, pincode and city), with the data type also given as the
 * type argument of the shared response base.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

data class CustomerEkycResponse(
    @SerializedName("meta")
    @Transient
    val meta: CustomerEkycMeta?,
    @SerializedName("data")
    @Transient
    val data: CustomerEkycData?
) : CommonResponseDTO<CustomerEkycResponse.CustomerEkycData>(){
    /**
     * Every field is nullable, so a reply that lacks a key leaves that field null.
     */
    data class CustomerEkycData(
        @SerializedName("firstName")
        val firstName: String?,
        @SerializedName("lastName")
        val lastName: String?,
        @SerializedName("pincode")
        val pincode: String?,
        @SerializedName("city")
        val city: String?
    )


    data class CustomerEkycMeta(
        @SerializedName("code")
        val code: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("status")
        val status: Int?
    )
}

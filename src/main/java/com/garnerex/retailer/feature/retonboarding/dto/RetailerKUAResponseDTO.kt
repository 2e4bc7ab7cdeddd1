/*
 * FragmentRetailerOnBoardKUA copies the identity and Aadhaar address fields into the shared
 * onboarding block and saves metaToken to shared preferences as "jwtToken". It then hands the
 * whole object to FragmentRetailerDetails through putSerializable. That transfer works only
 * because DataDTO is Serializable, so every field added here must be serializable too.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Aadhaar e-KYC result of the retailer (KUA): the identity and address read from Aadhaar and the
 * shop address on record. Passed on to the details step as the "data" argument.
 */
class RetailerKUAResponseDTO : CommonResponseDTO<RetailerKUAResponseDTO.DataDTO>() {

    /**
     * The shop fields and addressLine1/2 are not copied into the onboarding block. They reach the
     * details step only through this object in the "data" argument.
     */
    data class DataDTO(
        @SerializedName("name")
        val name: String?,
        @SerializedName("dateOfBirth")
        val dateOfBirth: String?,
        @SerializedName("gender")
        val gender: String?,
        @SerializedName("careOf")
        val careOf: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("photo")
        val photo: String?,
        @SerializedName("house")
        val house: String?,
        @SerializedName("street")
        val street: String?,
        @SerializedName("landmark")
        val landmark: String?,
        @SerializedName("locality")
        val locality: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("subDistrict")
        val subDistrict: String?,
        @SerializedName("district")
        val district: String?,
        @SerializedName("state")
        val state: String?,
        @SerializedName("pinCode")
        val pinCode: String?,
        @SerializedName("shopName")
        val shopName: String?,
        @SerializedName("addressLine1")
        val addressLine1: String?,
        @SerializedName("addressLine2")
        val addressLine2: String?,
        @SerializedName("shopAddressLine1")
        val shopAddressLine1: String?,
        @SerializedName("shopAddressLine2")
        val shopAddressLine2: String?,
        @SerializedName("shopPinCode")
        val shopPinCode: String?,
        var metaToken: String
    ) : Serializable
}

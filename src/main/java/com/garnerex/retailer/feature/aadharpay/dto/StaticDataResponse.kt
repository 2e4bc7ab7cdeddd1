/*
 * Typed response whose DataDTO payload holds the category list and two consent string lists,
 * supplied as the type argument to CommonResponseDTO.
 */
package com.garnerex.retailer.feature.aadharpay.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class StaticDataResponse : CommonResponseDTO<StaticDataResponse.DataDTO>() {
    data class DataDTO(
        @SerializedName("categoryList")
        val categoryList: List<CategoryList>,
        @SerializedName("consents")
        val consents: Consents
    )

    /**
     * Each entry maps one categoryName to its subcategory strings, only one level deep.
     */
    data class CategoryList(
        @SerializedName("categoryName")
        val categoryName: String,
        @SerializedName("subcategoryList")
        val subcategoryList: List<String>
    )

    /**
     * Two separate string lists, one for settlement consents and one for bank consent.
     */
    data class Consents(
        @SerializedName("settlementConsents")
        val settlementConsents: List<String>,
        @SerializedName("bankConsent")
        val bankConsent: List<String>
    )
}

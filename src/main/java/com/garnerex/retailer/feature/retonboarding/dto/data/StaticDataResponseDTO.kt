/*
 * Models the Gson-parsed static data reply: the generic CommonResponseDTO wrapper carries a
 * DataDTO whose three lists hold consent groups, entity types and categories, and each consent
 * group nests its own list of consent descriptions.
 */
package com.garnerex.retailer.feature.retonboarding.dto.data

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class StaticDataResponseDTO : CommonResponseDTO<StaticDataResponseDTO.DataDTO>() {
    data class DataDTO(
        @SerializedName("consents")
        val consentData: ArrayList<ConsentData>,
        @SerializedName("coposEntityType")
        val coposEntityType:ArrayList<CoposEntity>,
        @SerializedName("coposCategory")
        val coposCategory:ArrayList<CoposCategory>
    )
    data class CoposEntity(
        @SerializedName("entityName")
        val entityName:String
    )
    /**
     * categoryName is read from the JSON key "entityName", the same key CoposEntity uses, not from
     * a "categoryName" key.
     */
    data class CoposCategory(
        @SerializedName("entityName")
        val categoryName:String
    )

    data class ConsentData(
        @SerializedName("consentType")
        val consenttype: String,
        @SerializedName("consentDescription")
        val consentDescription: ArrayList<ConsentDescription>
    )

    /**
     * Each description repeats the "consentType" key of its group next to its own id, text and
     * expected Boolean value.
     */
    data class ConsentDescription(
        @SerializedName("consentId")
        val consentId: String,
        @SerializedName("consentDescription")
        val consentDesc: String,
        @SerializedName("consentType")
        val consenttype: String,
        @SerializedName("expectedValue")
        val expectedValue: Boolean

    )


}

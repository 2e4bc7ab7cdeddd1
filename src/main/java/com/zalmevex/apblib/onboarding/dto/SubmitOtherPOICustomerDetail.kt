/*
 * Request pairing a required customerId with an optional poiType and poiNumber, each serialized
 * under its own property name.
 */
package com.zalmevex.apblib.onboarding.dto

import com.zalmevex.apblib.dto.GenericRequestDTO
import com.google.gson.annotations.SerializedName

data class SubmitOtherPOICustomerDetail(
    @SerializedName("customerId")
    val customerId: String,

    @SerializedName("poiType")
    var poiType: String? = null,

    @SerializedName("poiNumber")
    var poiNumber: String? = null,

): GenericRequestDTO()

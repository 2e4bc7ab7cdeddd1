/*
 * Describes a request to download a customer's proof and builds on GenericRequestDTO.
 */
package com.zalmevex.apblib.physicalproof.data

import com.zalmevex.apblib.dto.GenericRequestDTO
import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, so it gets no generated equals or copy. The JSON keys customerid and
 * customerhandleNumber use lowercase where the property names do not.
 */
class DownloadCustomerProofRequestDto constructor(
    @SerializedName("languageCode")
    var languageCode: String,
    @SerializedName("customerid")
    var customerid: String,
    @SerializedName("downloadRequired")
    var downloadRequired: Boolean,
    @SerializedName("customerhandleNumber")
    var customerHandleNumber: String?
) : GenericRequestDTO()

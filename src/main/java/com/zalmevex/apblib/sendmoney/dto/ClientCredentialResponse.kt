package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

// Both properties are kept out of serialization (Gson fills the inherited meta and data); the view
// model builds them from the wrapped response.
data class ClientCredentialResponse(
    @SerializedName("meta")
    @Transient
    val clientMeta: ClientMeta?,
    @SerializedName("data")
    @Transient
    val clientData: ClientData?
) : CommonResponseDTO<ClientCredentialResponse.ClientData>() {

    data class ClientData(
        @SerializedName("token") val token: String?
    )

    data class ClientMeta(
        @SerializedName("code") val code: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("status") val status: Int?
    )
}

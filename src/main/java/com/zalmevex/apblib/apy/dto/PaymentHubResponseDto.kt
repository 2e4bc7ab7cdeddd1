package com.zalmevex.apblib.apy.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

/**
 * Reply of the payment hub's initiate-payment call; its data carries the payment request id.
 */
class PaymentHubResponseDto : CommonResponseDTO<PaymentHubResponseDto.Data>() {

    data class Data(
        @SerializedName("prId") val prId: String?
    )
}

package com.zalmevex.apblib.pmsby.response

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

/**
 * Reply of the payment hub's initiate-payment call for the insurance schemes; its data carries the
 * payment request id.
 */
class PmsbYPayHubResponseDto : CommonResponseDTO<PmsbYPayHubResponseDto.Data>() {

    data class Data(
        @SerializedName("prId") val prId: String?
    )
}

/*
 * Typed response extending CommonResponseDTO with Data, which carries a session id, a transaction
 * date-time and a reference number, all as strings.
 */
package com.zalmevex.apblib.cms.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class CmsFundTransferResponseDto : CommonResponseDTO<CmsFundTransferResponseDto.Data>() {

    class Data {

        @SerializedName("fesessionid")
        var fesessionid: String? = null

        @SerializedName("txnDateTime")
        var txnDateTime: String? = null

        @SerializedName("txnRefNo")
        var txnRefNo: String? = null

    }

}

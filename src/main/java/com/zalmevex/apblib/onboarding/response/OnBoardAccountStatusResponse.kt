/*
 * Models the account-status reply, whose data holds a URL read from the fastagUrl key and a
 * customer type, both of which may be null.
 */
package com.zalmevex.apblib.onboarding.response

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class OnBoardAccountStatusResponse : CommonResponseDTO<OnBoardAccountStatusResponse.DataDto>() {


    data class DataDto(
        @SerializedName("fastagUrl") val url: String?,
        @SerializedName("custType") val custType: String?
    )
}

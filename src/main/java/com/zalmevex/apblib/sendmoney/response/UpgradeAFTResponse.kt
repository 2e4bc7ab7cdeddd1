/*
 * Binds the CommonResponseDTO payload to a Meta whose code, description and status all default to
 * null.
 */
package com.zalmevex.apblib.sendmoney.response

import com.zalmevex.apblib.dto.CommonResponseDTO

class UpgradeAFTResponse : CommonResponseDTO<UpgradeAFTResponse.Meta>() {

    data class Meta (
        val code: String? = null,
        val description: String? = null,
        val status : Int? = null
    )
}

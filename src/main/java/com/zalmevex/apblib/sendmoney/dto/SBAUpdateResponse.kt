/*
 * Response whose payload is only a code, description and status triple, each defaulting to null.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.CommonResponseDTO

class SBAUpdateResponse : CommonResponseDTO<SBAUpdateResponse.Meta>(){
    data class Meta (
        val code: String? = null,
        val description: String? = null,
        val status: Int? = null
    )
}

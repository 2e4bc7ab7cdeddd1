/*
 * Gives the DBT status reply the common response wrapper, with DataDto holding the status and bank
 * fields.
 */
package com.zalmevex.apblib.onboarding.dbtConsent.dto

import com.zalmevex.apblib.dto.CommonResponseDTO

class DBTStatusResponseDto : CommonResponseDTO<DBTStatusResponseDto.DataDto>() {

    data class DataDto(
        val status: String,
        val bankName: String,
        val bankIIN: String,
    )

}

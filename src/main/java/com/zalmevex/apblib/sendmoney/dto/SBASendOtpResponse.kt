/*
 * Typed response for the OTP send call; status appears twice, as flat metaDescription, metaCode
 * and successful fields and as the nested meta object, while data carries the verification token.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.CommonResponseDTO

class SBASendOtpResponse : CommonResponseDTO<SBASendOtpResponse.SBASendOtpResponseDTO>() {

    /**
     * All fields are nullable, so callers check each before use.
     */
    data class SBASendOtpResponseDTO(
        val metaDescription: String?,
        val metaCode: String?,
        val successful: Boolean?,
        val meta: SBAMeta?,
        val data: SBAData?
    ) {

        data class SBAMeta(
            val code: String?,
            val description: String?,
            val status: Int?
        )

        data class SBAData(
            val verificationToken: String?
        )
    }
}

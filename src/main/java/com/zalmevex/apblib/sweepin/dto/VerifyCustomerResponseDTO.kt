package com.zalmevex.apblib.sweepin.dto

import com.zalmevex.apblib.dto.CommonResponseDTO

/**
 * Response DTO for customer verification.
 */
class VerifyCustomerResponseDTO : CommonResponseDTO<VerifyCustomerResponseDTO.DataDTO>() {

    /**
     * Data model for the response; it has no fields.
     */
    class DataDTO
}

/*
 * Response type that passes itself as CommonResponseDTO's type argument and adds no members.
 */
package com.garnerex.retailer.feature.login.dto

import com.zalmevex.apblib.dto.CommonResponseDTO

class SimBindingTokenRegisterResponseDto:CommonResponseDTO<SimBindingTokenRegisterResponseDto>() {
}

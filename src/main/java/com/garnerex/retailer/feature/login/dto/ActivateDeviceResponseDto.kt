/*
 * Response type with no fields, passing itself as CommonResponseDTO's type argument.
 */
package com.garnerex.retailer.feature.login.dto

import com.zalmevex.apblib.dto.CommonResponseDTO

class ActivateDeviceResponseDto: CommonResponseDTO<ActivateDeviceResponseDto>() {
}

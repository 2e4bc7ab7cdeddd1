/*
 * Response type whose ActivateDeviceData payload carries one nullable simbindId.
 */
package com.garnerex.retailer.feature.login.dto

import com.zalmevex.apblib.dto.CommonResponseDTO

class SimBindResponseDto  : CommonResponseDTO<SimBindResponseDto.ActivateDeviceData>() {
data class ActivateDeviceData( val simbindId: String?)
}

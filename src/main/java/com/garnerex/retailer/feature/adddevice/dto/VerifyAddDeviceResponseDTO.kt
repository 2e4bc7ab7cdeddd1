/*
 * Declares no members; all its content comes from CommonResponseDTO, parameterized with this
 * class.
 */
package com.garnerex.retailer.feature.adddevice.dto

import com.zalmevex.apblib.dto.CommonResponseDTO

class VerifyAddDeviceResponseDTO : CommonResponseDTO<VerifyAddDeviceResponseDTO>() {
}

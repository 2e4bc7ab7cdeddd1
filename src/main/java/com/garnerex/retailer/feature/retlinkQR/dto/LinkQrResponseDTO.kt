package com.garnerex.retailer.feature.retlinkQR.dto

import com.zalmevex.apblib.dto.CommonResponseDTO

/**
 * Result of linking a QR; only its status and message are read.
 */
class LinkQrResponseDTO : CommonResponseDTO<LinkQrResponseDTO>()

/*
 * Extends CommonResponseDTO with NotificationResponse as its payload type, which holds titled
 * notification groups and paging information.
 */
package com.zalmevex.apblib.notifications.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.Pageable

class NotificationMainResponseDTO : CommonResponseDTO<NotificationMainResponseDTO.NotificationResponse>() {
    data class NotificationResponse(
        val alerts: List<NotificationListDTO>?,
        val pageable: Pageable?
    )
}

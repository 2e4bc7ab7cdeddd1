/*
 * Paging request for notifications: an offset plus a page size that defaults to 12.
 */
package com.zalmevex.apblib.notifications.model

data class NotificationListRequestDTO(
    val offset: Int,
    val pageSize: Int = 12
)

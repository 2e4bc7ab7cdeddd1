/*
 * Status-update request; both the notification id and type are required.
 */
package com.zalmevex.apblib.notifications.model

data class NotificationStatusUpdateRequestDTO(
    val id: Int,
    val type: String
)

/*
 * One notification, with every field nullable; only isRead is var, so read state can change in
 * place.
 */
package com.zalmevex.apblib.notifications.model

data class NotificationDataDTO(
    val id: Int?,
    var isRead: Boolean?,
    val timestamp: Long?,
    val source: String?,
    val subtitle: String?,
    val title: String?,
    val body: String?,
    val attachmentType: String?,
    val attachmentUrl: String?,
)

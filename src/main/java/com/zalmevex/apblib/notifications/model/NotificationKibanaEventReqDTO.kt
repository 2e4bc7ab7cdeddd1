/*
 * Carries event data about notifications: attachment, customer, retailer, alert and notice
 * details, plus unread and bell-click counts.
 */
package com.zalmevex.apblib.notifications.model

/**
 * Every parameter defaults to null, so an event can be built with named arguments for just the
 * fields it uses.
 */
data class NotificationKibanaEventReqDTO(
    val attachmentPresent: Boolean? = null,
    val attachmentType: String? = null,
    val attachmentUrl: String? = null,
    val customerId: String? = null,
    val feature: String? = null,
    val alertId: Int? = null,
    val retailerId: String? = null,
    val source: String? = null,
    val title: String? = null,
    val unreadCount: Int? = null,
    val eventType: String? = null,
    val msisdn: String? = null,
    val mobileNo: String? = null,
    val bellClickCount: Int? = null,
    val noticeId: Int? = null,
    val noticeType: String? = null,
    val isAttachPresent: Boolean? = null,
    val attachmentFormat: String? = null,
)

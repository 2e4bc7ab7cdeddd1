/*
 * Groups notifications under a title; the JSON key "data" fills dataList.
 */
package com.zalmevex.apblib.notifications.model

import com.google.gson.annotations.SerializedName

data class NotificationListDTO(
    @SerializedName("data") var dataList: List<NotificationDataDTO>?,
    val title: String?)

/*
 * Gson model of one booking slot: display labels, raw start and end times, and a selection flag.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Slot(
    @SerializedName("startTimeDisplayName")
    var startTimeDisplayName: String? = null,
    @SerializedName("endTimeDisplayName")
    var endTimeDisplayName: String? = null,
    @SerializedName("slotStartTime")
    var slotStartTime: String? = null,
    @SerializedName("slotEndTime")
    var slotEndTime: String? = null,
    var isSelected: Boolean = false
) : Serializable

/*
 * Gson body for a slot-booking request; its slotStartTime and slotEndTime keys match those read
 * into Slot.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, fields left null are omitted from the JSON.
 */
data class SlotBookingRequest(
    @SerializedName("pinCode")
    var pinCode: String? = null,
    @SerializedName("slotStartTime")
    var slotStartTime: String? = null,
    @SerializedName("slotEndTime")
    var slotEndTime: String? = null,
    @SerializedName("stbType")
    var stbType: String? = null,
    @SerializedName("taskType")
    var taskType: String? = null
)

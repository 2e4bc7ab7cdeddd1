/*
 * Carries the slot booking reference id parsed from JSON by Gson; it stays null when the key is
 * absent.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SlotBookingResponse (
    @SerializedName("slotBookingReferenceId")
    var slotBookingReferenceId: String? = null
) : Serializable

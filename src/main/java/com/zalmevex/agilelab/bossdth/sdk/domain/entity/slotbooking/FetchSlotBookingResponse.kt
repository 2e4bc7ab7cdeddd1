/*
 * Gson model of fetched slot-booking data: slots grouped under string keys, plus a flag and
 * message.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FetchSlotBookingResponse(
        @SerializedName("slots")
        var slotMap: LinkedHashMap<String, List<Slot>>? = null,
        @SerializedName("allowAnyWay")
        var allowAnyWay: Boolean = false,
        @SerializedName("allowAnyWayMessage")
        var allowAnyWayMessage: String? = null
) : Serializable

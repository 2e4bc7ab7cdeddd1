/*
 * Holds order tracking data as nested Parcelable classes: an order carries its own milestones plus
 * per-item milestones, and each milestone holds a list of detail records. Parcelize generates the
 * parcel code, so any new field must also be a type Parcelize can write.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackComResponseDto(
        val orderId: String,
        val orderData: List<OrderData>,
        val orderMilestoneData: List<MilestoneData>
) : Parcelable {
    /**
     * Items reuse MilestoneData, so order-level and item-level milestones share one shape.
     */
    @Parcelize
    data class OrderData(
            val orderItemId: String,
            val orderItemMilestoneData: List<MilestoneData>
    ) : Parcelable

    @Parcelize
    data class MilestoneData(
        val milestoneLabel: String,
        val milestoneStatus: String,
        val milestoneTime: String,
        val milestoneDetails: List<MilestoneDetails>
    ) : Parcelable

    /**
     * Every field is a non-null String, so each must be given a value when an instance is built.
     */
    @Parcelize
    data class MilestoneDetails(
        val id: String,
        val milestoneLabel: String,
        val milestoneStatus: String,
        val milestoneTime: String,
        val customerAddress: String,
        val appointDateTime: String,
        val agentContactNumber: String,
        val agentName: String,
        val cancellationReason: String,
    ) : Parcelable
}

/*
 * Holds one milestone as nullable strings; milestoneDetails nests further MilestoneData, so a
 * milestone may hold sub-milestones to any depth.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data

data class MilestoneData(

    val id:String? = null,

    val milestoneLabel: String? = null,

    val milestoneStatus: String? = null,

    val milestoneTime: String? = null,

    val customerAddress: String? = null,

    val agentContactNumber: String? = null,

    val appointDateTime: String? = null,

    val agentName: String? = null,

    val cancellationReason: String? = null,

    val milestoneDetails: List<MilestoneData>? = null
)

/*
 * Carries a list of order keys as one Serializable value, built from Serializable keys.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data

import java.io.Serializable

data class MilestoneOrderData(

    val milestoneOrderKeys: List<MilestoneOrderKey>

) : Serializable

package com.zalmevex.agilelabs.prepaid.model.reverification

/**
 * Carries an interaction id, a reverification status flag and the customer name.
 */
data class Result(
    val interactionId: String,
    val reverificationStatus: Boolean,
    val customerName: String
)

/*
 * Optional filters for a broadband status lookup; all default to null except requestId, which gets
 * a fresh random UUID per instance.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data

import java.util.UUID

data class BroadbandStatusRequest(
    val retailerNumber: String? = null,
    val toDate: String? = null,
    val fromDate: String? = null,
    val orderId: String? = null,
    val requestId: String? = UUID.randomUUID().toString()
)

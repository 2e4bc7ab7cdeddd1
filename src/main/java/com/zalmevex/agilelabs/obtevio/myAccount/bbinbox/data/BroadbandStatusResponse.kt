/*
 * One broadband lead entry from the status response list, with all five fields non-null strings.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data

data class BroadbandStatusResponse(
    val leadId: String,
    val customerMobile: String,
    val customerName: String,
    val loginDate: String,
    val leadStatus: String,
)

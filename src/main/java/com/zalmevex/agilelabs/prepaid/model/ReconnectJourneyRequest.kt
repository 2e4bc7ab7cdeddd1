/*
 * Holds the MSISDN, type and product type as mutable strings; each defaults to an empty string but
 * also accepts null.
 */
package com.zalmevex.agilelabs.prepaid.model

data class ReconnectJourneyRequest(
    var msisdn: String? = "",
    var type: String? = "",
    var productType: String? = ""
)

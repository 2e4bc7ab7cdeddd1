/*
 * Holds nullable request fields, among them interaction, store, circle, operator and service
 * request identifiers; each defaults to null, so any subset may be set.
 */
package com.zalmevex.reverification.enduserverification.model

data class CommonsRequest(
    val interactionId: String? = null,
    val msisdn: String? = null,
    val type: String? = null,
    val productType: String? = null,
    val mobileNumber: String? = null,
    val storeId: String? = null,
    val circleCode: String? = null,
    val eligibilitySource: String? = null,
    val status: String? = null,
    val operatorId: String? = null,
    val serviceRequestId: String? = null,
    val traiCode: String? = null
) {
}

/*
 * Request values for a pincode lookup; only agentPincode is a var, so it alone can be set after
 * construction.
 */
package com.zalmevex.reverification.model

data class PinCodeRequest(
    val retailerNDSCircleId: String? = null,
    val circleName: String? = null,
    val userPincode: String? = null,
    val productType: String? = null,
    val addressType: String? = null,
    var agentPincode: String? = null,
    val msisdn: String? = null
)

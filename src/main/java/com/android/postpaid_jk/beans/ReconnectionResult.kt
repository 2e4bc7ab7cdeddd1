/*
 * Holds a reconnection answer for a number with its details; toString prints all three fields.
 */
package com.android.postpaid_jk.beans

data class ReconnectionResult(
    var isEligible: String? = null,
    var details: ReconnectionDetails? = null,
    var msisdn: String? = null
) {
    override fun toString(): String {
        return "ClassPojo [isEligible = $isEligible, details = $details, msisdn = $msisdn]"
    }
}

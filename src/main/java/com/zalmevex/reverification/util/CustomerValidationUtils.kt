/*
 * Checks a customer name against the retailer and agent names. It returns an error message, or an
 * empty string when every check passes. Missing names are reported before any comparison.
 * Comparisons use lowercase copies, so "ABC" and "abc" count as equal.
 */
package com.zalmevex.reverification.util

import com.zalmevex.reverification.R

class CustomerValidationUtils {
    companion object {
        fun validateCustomerName(customerName: String?, retailerName: String?, agentName: String?): String {
            if(!Utils.hasText(customerName)) {
                return "Customer name cannot be empty"
            }
            if(!Utils.hasText(retailerName) || !Utils.hasText(agentName)) {
                return "Retailer or Agent name  cannot be empty"
            }

            val tempCustomerName: String = customerName!!.lowercase()
            val tempRetailerName: String = retailerName!!.lowercase()

            // The retailer match is tested before the agent match. A customer name equal to both
            // therefore returns the R.string.K message.
            if(tempCustomerName.contentEquals(tempRetailerName)) {
                return Utils.getStringResouce(R.string.K)
            }

            val tempAgentName = agentName!!.lowercase()

            if(tempCustomerName.contentEquals(tempAgentName)) {
                return Utils.getStringResouce(R.string.L)
            }
            return ""
        }
    }
}

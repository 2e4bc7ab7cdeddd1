/*
 * Checks a customer name against retailer and agent names and returns the first failing message,
 * or an empty string when every check passes. The checks run in a fixed order: customer name
 * present, both other names present, then no match with either name.
 */
package com.zalmevex.agilelabs.prepaid.utils

import com.zalmevex.agilelabs.prepaid.R

class CustomerValidationUtils {

    companion object {
        fun validateName(
            name: String?,
            shopName: String?,
            distributorName: String?
        ): String {
            var error = "";

            if (!Utils.hasText(name)) {
                error = "Customer name cannot be empty"
            } else if (!Utils.hasText(shopName) || !Utils.hasText(distributorName)) {
                error = "Retailer or Agent name  cannot be empty"
            } else if (name?.lowercase()!!.contentEquals(shopName?.lowercase()!!)) {
                error = Utils.getStringRes(R.string.G)
            } else if (name?.lowercase().contentEquals(distributorName?.lowercase()!!)) {
                error = Utils.getStringRes(R.string.H)
            }
            return error;
        }
    }
}

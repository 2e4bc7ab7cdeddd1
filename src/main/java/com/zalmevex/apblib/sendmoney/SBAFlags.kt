/*
 * String flags naming SBA registration, upgrade, downgrade and account status states; each value
 * equals its constant name, so it reads the same in code and in data.
 */
package com.zalmevex.apblib.sendmoney

object SBAFlags {
    const val NEW_AFT_REGISTER = "NEW_AFT_REGISTER"
    const val NEW_DMT_REGISTER = "NEW_DMT_REGISTER"
    const val AFT_SBA_DETAILS_MISMATCHED = "AFT_SBA_DETAILS_MISMATCHED"
    const val AFT_SBA_ACCOUNT_STATUS_INACTIVE = "AFT_SBA_ACCOUNT_STATUS_INACTIVE"
    const val DOWNGRADE_AFT = "DOWNGRADE_AFT"
    const val ACTIVE = "ACTIVE"
    const val INACTIVE = "INACTIVE"
    const val UPGRADE_AFT = "UPGRADE_AFT"
}

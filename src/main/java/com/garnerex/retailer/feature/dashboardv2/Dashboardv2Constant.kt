/*
 * String keys shared by the dashboard screens: report type labels, an error message and the
 * destination extra key.
 */
package com.garnerex.retailer.feature.dashboardv2

object Dashboardv2Constant {

    const val TRANSACTION = "transaction"
    const val SETTLEMENT = "settlement"
    const val INVAILD_FRAGMENT_FOUND = "Invalid Fragment found"
    const val DESTINATION_FRAG = "destfrag"
}

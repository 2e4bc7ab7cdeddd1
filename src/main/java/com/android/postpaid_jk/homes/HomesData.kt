/*
 * Holds process-wide mutable state for the loaded order and the sub-order currently in progress.
 * Any code can read or reassign these properties, and hasNextSubOrder derives its answer from all
 * three of them.
 */
package com.android.postpaid_jk.homes

import com.android.postpaid_jk.homes.model.HomesOrderDetails
import com.android.postpaid_jk.homes.model.SubOrderList

object HomesData {

    var orderDetails: HomesOrderDetails? = null
    var currentSubOrder: SubOrderList? = null

    var blocked: Boolean = false

    /**
     * Reports whether a sub-order follows the current one. For a list of three with
     * currentSubOrder at index 1 it gives true; at index 2 it gives false.
     */
    fun hasNextSubOrder(): Boolean {
        // A true blocked flag forces false, whatever the list holds.
        if (blocked)
            return false

        val list = orderDetails?.subOrderList
        if (list != null) {
            // indexOf compares with equals, which SubOrderList does not override, so only the same
            // instance matches. A null currentSubOrder, or a copy not taken from this list, yields
            // -1 and therefore false.
            val index = list.indexOf(currentSubOrder)
            return (index != -1 && index < list.size - 1)
        }
        return false
    }

    /** True once a loaded order carries its id. */
    fun hasOrderId(): Boolean = !orderDetails?.id.isNullOrEmpty()
}

/*
 * Callback contract for reporting which pack position was chosen, possibly null.
 */
package com.zalmevex.apblib.recharge.interfaces

interface PackSelectListener {
    fun onPackSelected(position: Int?)
}

/*
 * Callbacks for view-all, warning, balance-update and item clicks, where item clicks carry a
 * deeplink and ids.
 */
package com.garnerex.retailer.feature.dashboardv2.home.listener

interface HomeViewAllClickListener {
    fun onViewAllClick()
    fun onViewWarningClick(name: String)
    fun onClickUpdateBalance()
    fun onItemClick(deeplink: String, id: String, productId: String)
}

/*
 * Callback DeviceListAdapter invokes with the tapped row's device model.
 */
package com.garnerex.aeps.feature.microatm.view.adapter

interface DeviceListItemClickListener {

    fun onClick(itemRef: DeviceDetailModal)

}

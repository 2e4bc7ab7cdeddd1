/*
 * Declares callbacks for the start and the end of a Wi-Fi sale flow, each given the customer
 * number and address serviceability.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.fragment

interface SellWifiFlowHandler {
    fun onWifiFlowStarted(customerNumber: String, isServiceableAddress: Boolean)

    fun onWifiFlowCompleted(customerNumber: String, isServiceableAddress: Boolean)

}

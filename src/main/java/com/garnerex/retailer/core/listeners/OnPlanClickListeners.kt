package com.garnerex.retailer.core.listeners

import android.view.View

/**
 * Choice of a subscription plan: its category, price/plan id, the analytics event name and
 * whether it upgrades the current plan.
 */
interface OnPlanClickListeners {
    fun onItemClick(view: View, categoryType: Int, id: String, eventName: String, isUpgrade: Boolean)
}

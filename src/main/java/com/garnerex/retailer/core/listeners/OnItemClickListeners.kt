package com.garnerex.retailer.core.listeners

import android.view.View

/**
 * Tap on a list, grid or pager item: the tapped view and the item's position.
 */
fun interface OnItemClickListeners {
    fun onItemClick(view: View, position: Int)
}

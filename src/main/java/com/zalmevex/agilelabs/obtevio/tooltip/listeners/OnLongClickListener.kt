package com.zalmevex.agilelabs.obtevio.tooltip.listeners

import com.zalmevex.agilelabs.obtevio.tooltip.Tooltip

/**
 * [OnLongClickListener] interface is used to capture an event when the tooltip is long-clicked.
 */
fun interface OnLongClickListener {
    /**
     * Return true when the long click was consumed.
     */
    fun onLongClick(tooltip: Tooltip): Boolean
}

package com.zalmevex.agilelabs.obtevio.tooltip.listeners

import com.zalmevex.agilelabs.obtevio.tooltip.Tooltip

/**
 * [OnClickListener] interface is used to capture an event when the tooltip is clicked.
 */
fun interface OnClickListener {
    /**
     * Receives the tooltip that was clicked.
     */
    fun onClick(tooltip: Tooltip)
}

/*
 * Receives a call when a tooltip is closed by a tap.
 */
package com.zalmevex.agilelabs.obtevio.home.utils

interface TooltipDismissListener {
    fun onDismiss()
}

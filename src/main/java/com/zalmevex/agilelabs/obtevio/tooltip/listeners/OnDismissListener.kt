package com.zalmevex.agilelabs.obtevio.tooltip.listeners

import android.widget.PopupWindow

/**
 * [OnDismissListener] intercepts on Dismiss for the [Tooltip].
 */
interface OnDismissListener : PopupWindow.OnDismissListener

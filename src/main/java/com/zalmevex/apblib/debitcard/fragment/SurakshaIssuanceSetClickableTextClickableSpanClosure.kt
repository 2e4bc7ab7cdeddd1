/*
 * Adapts a View.OnClickListener into a ClickableSpan, forwarding each click on the spanned text to
 * that listener.
 */
package com.zalmevex.apblib.debitcard.fragment

import android.text.style.ClickableSpan
import android.view.View

class SurakshaIssuanceSetClickableTextClickableSpanClosure internal constructor(private val onClickListener: View.OnClickListener) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickListener.onClick(widget)
    }
}

/*
 * Text view drawn in the signature font from FontConstants, with optional title-casing of text
 * handed to setText.
 */
package com.garnerex.retailer.core.customview

import android.content.Context
import android.util.AttributeSet
import com.garnerex.retailer.core.customview.base.BaseTextView
import com.garnerex.retailer.core.customview.base.FontConstants

class SignTextView : BaseTextView {
    private var status = false


    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {}
    constructor(context: Context) : super(context) {}

    override fun getFontName(): String {
        return FontConstants.TYPEFACE_SIGN
    }


    override fun isTitleCase(): Boolean {
        return status
    }

    /**
     * Does not refresh current text; the flag is consulted only when setText next runs, and it
     * starts false.
     */
    fun setTitleCase(status: Boolean) {
        this.status = status
    }
}

/*
 * Edit field using the regular font, which title-cases text passed to setText once
 * setTitleCase(true) has been called.
 */
package com.garnerex.retailer.core.customview

import android.content.Context
import android.util.AttributeSet
import com.garnerex.retailer.core.customview.base.BaseEditText
import com.garnerex.retailer.core.customview.base.FontConstants

class RegularEditText : BaseEditText {
    private var status = false


    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun getFontName(): String {
        return FontConstants.TYPEFACE_REGULAR
    }


    override fun isTitleCase(): Boolean {
        return status
    }

    /**
     * The flag is read inside setText, so switching it leaves the current content untouched; set
     * the text again to apply the new setting.
     */
    fun setTitleCase(status: Boolean) {
        this.status = status
    }
}

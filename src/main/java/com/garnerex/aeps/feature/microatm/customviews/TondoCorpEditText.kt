/*
 * Input view built on SecureInputView that takes its typeface from the tondo_corp_rg.ttf asset.
 */
package com.garnerex.aeps.feature.microatm.customviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.garnerex.retailer.core.secureView.SecureInputView

class TondoCorpEditText: SecureInputView {
    constructor(context: Context):super(context)
    constructor(context: Context,attrs: AttributeSet):super(context, attrs)
    /**
     * Only this constructor sets the font; the shorter constructors leave the typeface inherited
     * from SecureInputView.
     */
    constructor(context: Context,attrs: AttributeSet,defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        typeface = Typeface.createFromAsset(context.assets, "tondo_corp_rg.ttf")
    }
}

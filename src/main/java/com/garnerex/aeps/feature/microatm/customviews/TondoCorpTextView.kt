/*
 * Text view that shows its text in the typeface loaded from the tondo_corp_rg.ttf asset.
 */
package com.garnerex.aeps.feature.microatm.customviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TondoCorpTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context,attrs: AttributeSet) : super(context, attrs)

    /**
     * Only this three-argument constructor assigns the font; views made through the other two
     * constructors keep AppCompatTextView's typeface.
     */
    constructor(context: Context,attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        this.typeface = Typeface.createFromAsset(context.assets, "tondo_corp_rg.ttf")
    }
}

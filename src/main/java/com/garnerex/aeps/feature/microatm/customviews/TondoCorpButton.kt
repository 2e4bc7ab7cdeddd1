/*
 * Button that takes its typeface from the tondo_corp_rg.ttf asset.
 */
package com.garnerex.aeps.feature.microatm.customviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class TondoCorpButton: AppCompatButton {

    constructor(context: Context): super(context)

    constructor(context: Context,attrs: AttributeSet) : super(context, attrs)

    /**
     * Only this three-argument constructor loads the font; the one- and two-argument constructors
     * keep the typeface AppCompatButton gives them.
     */
    constructor(context: Context,attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        typeface = Typeface.createFromAsset(context.assets, "tondo_corp_rg.ttf")
    }


}

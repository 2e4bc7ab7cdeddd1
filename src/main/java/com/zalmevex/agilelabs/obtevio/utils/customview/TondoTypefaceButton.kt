package com.zalmevex.agilelabs.obtevio.utils.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton

/**
 * This Class is used for Custom Button Control set.
 *
 *
 *
 * This Class inherits the Button class and setTypeface method is
 * overridden so that it can set the custom font.
 */
class TondoTypefaceButton : AppCompatButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Only NORMAL, BOLD and ITALIC switch fonts, and ITALIC maps to the light face; other styles
     * and any font loading failure leave the typeface unchanged.
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        try {
            if (style == Typeface.NORMAL) {
                super.setTypeface(FontCache.getTypeface(context,
                        "fonts/tondo_corp_rg.ttf"))
            } else if (style == Typeface.BOLD) {
                super.setTypeface(FontCache.getTypeface(context,
                        "fonts/tondo_corp_bd.ttf"))
            } else if (style == Typeface.ITALIC) {
                super.setTypeface(FontCache.getTypeface(context,
                        "fonts/tondo_corp_lt.ttf"))
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Null or any text containing "null" in any case is shown as empty, so a word such as "Nullah"
     * is also blanked.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        if (text != null && text.toString().contains("null", true).not()) {
            super.setText(text, type)
        } else {
            super.setText("", type)
        }
    }

}

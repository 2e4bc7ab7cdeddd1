package com.zalmevex.agilelabs.obtevio.utils.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * This Class is used for Custom TextView Control set.
 *
 *
 *
 * This Class inherits the TextView class and setTypeface method is
 * overridden so that it can set the custom font.
 */
class TondoTypefaceTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * NORMAL, BOLD and ITALIC map to the regular, bold and light fonts; errors are swallowed,
     * keeping the existing typeface.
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

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // Empty, null, or any text containing "null" in any case ends up as an empty string.
        if (text == null || text.isEmpty() || text.toString().contains("null", true)) {
            super.setText("", type)
        } else {
            super.setText(text, type)
        }
    }
}

/*
 * A Material text input field that forces an asset font chosen by the requested style and replaces
 * any text containing "null" with empty text.
 */
package com.zalmevex.agilelabs.obtevio.utils.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

class TondoTypefaceTextInputEditText : TextInputEditText {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The passed typeface is ignored. NORMAL, BOLD and ITALIC map to three asset fonts through
     * FontCache, BOLD_ITALIC leaves the typeface unchanged, and any exception is swallowed.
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
     * The check ignores case and matches substrings, so null input, "NULL" and "Annulled" all
     * become empty text.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        if (text != null && text.toString().contains("null", true).not()) {
            super.setText(text, type)
        } else {
            super.setText("", type)
        }
    }
}

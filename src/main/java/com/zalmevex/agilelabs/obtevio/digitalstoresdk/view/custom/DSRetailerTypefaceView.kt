/*
 * Text view that blanks any text containing null in any letter case. It also replaces the
 * styled-typeface setter with three fixed asset fonts loaded through DSFontCache.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class DSRetailerTypefaceView(context: Context?, attributeSet: AttributeSet?) :
    AppCompatTextView(context!!, attributeSet) {
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // A null text becomes the string null here, so it is blanked too. Annulled would also show
        // as empty.
        if (text.toString().contains("null", true)) super.setText("", type)
        else super.setText(text, type)
    }

    override fun setTypeface(tf: Typeface?, style: Int) {
        // The tf argument is ignored. Styles other than 0, 1 and 2 leave the typeface unchanged,
        // and a failed load is swallowed with the same result.
        when (style) {
            0 -> try {
                super.setTypeface(
                    DSFontCache.loadTypeface(context, "fonts/tondo_corp_rg.ttf")
                )
            } catch (e: Exception) {
            }
            1 -> try {
                super.setTypeface(
                    DSFontCache.loadTypeface(context, "fonts/tondo_corp_sign.ttf")
                )
            } catch (e: Exception) {
            }
            2 -> try {
                super.setTypeface(
                    DSFontCache.loadTypeface(context, "fonts/tondo_corp_lt.ttf")
                )
            } catch (e: Exception) {
            }
        }
    }
}

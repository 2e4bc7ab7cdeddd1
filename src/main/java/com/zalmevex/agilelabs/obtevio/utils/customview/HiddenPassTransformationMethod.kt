/*
 * Masks text for display by presenting every character of the source as a bullet while keeping its
 * length, without changing the underlying text.
 */
package com.zalmevex.agilelabs.obtevio.utils.customview

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

class HiddenPassTransformationMethod : TransformationMethod {

    private val maskChar: Char = '\u2022'

    override fun getTransformation(charSequence: CharSequence, view: View?): CharSequence {
        return PassCharSequence(charSequence)
    }

    override fun onFocusChanged(
        view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        //do nothing
    }

    /**
     * A live view over the source: length is read on each call, so edits to an editable source
     * show at once, and subsequences stay masked.
     */
    private inner class PassCharSequence(private val source: CharSequence) : CharSequence {
        override val length: Int
            get() = source.length

        override fun get(index: Int): Char {
            return maskChar
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return PassCharSequence(source.subSequence(startIndex, endIndex))
        }
    }
}

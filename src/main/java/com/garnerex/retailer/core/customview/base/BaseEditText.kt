/*
 * Base for input fields built on SecureInputView that applies a custom typeface and optional
 * title-casing. Each constructor ends in init, which looks up the subclass's font through
 * FontCache and assigns it as the typeface. Because of that, getFontName runs during construction,
 * before subclass properties are initialised, and cannot rely on them. Every setText call asks the
 * subclass through isTitleCase whether to run the text through titleCase first.
 */
package com.garnerex.retailer.core.customview.base

import android.content.Context
import android.util.AttributeSet
import com.garnerex.retailer.core.secureView.SecureInputView
import java.util.regex.Matcher
import java.util.regex.Pattern

abstract class BaseEditText : SecureInputView {
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    private fun getStyleableAttributes(context: Context, attrs: AttributeSet?) {
        val a =
            context.obtainStyledAttributes(attrs, com.zalmevex.apblib.R.styleable.CustomTextView)
        a.recycle()
    }

    private fun init(attrs: AttributeSet?) {
        if (IS_CUSTOM_FONT_ALLOWED) {
            typeface = FontCache[getFontName(), context]
        }
    }

    private fun isNull(checkString: String?): String {
        return checkString ?: ""
    }

    /**
     * titleCase returns a plain String, so any spans on the incoming text are dropped whenever
     * title-casing is on.
     */
    override fun setText(text: CharSequence, type: BufferType) {
        super.setText(if (isTitleCase()) titleCase(text) else text, type)
    }

    /**
     * Capitalises the first letter of every word and lower-cases the rest.
     *
     * @param capString text to convert
     * @return the title-cased text, or an empty string for empty input
     */
    protected fun titleCase(capString: CharSequence): String {
        val capBuffer = StringBuffer()
        var capMatcher: Matcher? = null
        var newStr = ""
        // CASE_INSENSITIVE without UNICODE_CASE matches only ASCII letters, so "hELLO wORLD-2x"
        // becomes "Hello World-2X" while "émile" becomes "éMile"; empty input skips the matcher
        // and returns "".
        if (capString.length > 0) {
            capMatcher =
                Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString)
        }
        if (capMatcher != null) {
            while (capMatcher.find()) capMatcher.appendReplacement(
                capBuffer,
                capMatcher.group(1)
                    .uppercase() + capMatcher.group(2).lowercase()
            )
            newStr = capMatcher.appendTail(capBuffer).toString()
        }
        return newStr
    }

    protected abstract fun getFontName(): String
    protected abstract fun isTitleCase(): Boolean

    companion object {
        private const val TAG = "BaseCustomFontTextView"
        const val IS_CUSTOM_FONT_ALLOWED = true
    }
}

/*
 * Builder for styled text that appends strings and attaches spans to just the appended range,
 * using SPAN_EXCLUSIVE_EXCLUSIVE so the spans do not grow when text is added next to them.
 */
package com.zalmevex.reverification.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class Spanny extends SpannableStringBuilder {
    private int spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

    public Spanny(CharSequence text) {
        super(text);
    }

    private void applySpan(Object what, int start, int end) {
        setSpan(what, start, end, spanFlags);
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    /**
     * The range is recomputed after append: for "ab" plus "cde" it covers 2 to 5. Passing the same
     * span object twice only moves it, because a span object holds one range.
     */
    public Spanny appendWithSpans(CharSequence text, Object... spans) {
        append(text);
        for (Object span : spans) {
            applySpan(span, this.length() - text.length(), this.length());
        }
        return this;
    }

    public interface GetSpan {
    }
}

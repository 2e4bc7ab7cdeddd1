/*
 * Builds styled text piece by piece, with each append spanning only the text it adds.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * SpannableStringBuilder that appends a piece of text together with the spans that style it.
 */
public class Spanny extends SpannableStringBuilder {

    public Spanny(CharSequence text) {
        super(text);
    }

    /**
     * The spans cover the whole starting text; exclusive bounds keep them from growing over later
     * appends.
     */
    public Spanny(CharSequence text, Object... spans) {
        super(text);
        for (Object span : spans) {
            setSpan(span, 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    public Spanny append(CharSequence text, Object... spans) {
        // Taken before appending, so on "ab" plus "cd" the spans cover 2 to 4 only.
        int start = length();
        super.append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}

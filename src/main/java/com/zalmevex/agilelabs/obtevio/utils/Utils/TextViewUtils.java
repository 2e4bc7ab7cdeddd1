package com.zalmevex.agilelabs.obtevio.utils.Utils;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import kotlin.Pair;

/**
 * Text helpers of the shell's lists and detail screens: masked customer numbers, texts with HTML
 * markup, and status labels.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    /**
     * Masks the characters from {@code start} (inclusive) to {@code end} (exclusive, cut to the
     * text's length) with {@code mask}, as BaseApp.getCustomerNumberMaskingTriple configures it:
     * (2, 8, "*") turns "9876543210" into "98******10". A negative start (no masking configured)
     * leaves the text as it is; null gives "".
     */
    public static String maskString(String text, int start, int end, String mask) {
        if (text == null) {
            return "";
        }
        int to = Math.min(end, text.length());
        if (start < 0 || start >= to || mask == null || mask.isEmpty()) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, start));
        for (int i = start; i < to; i++) {
            masked.append(mask);
        }
        return masked.append(text.substring(to)).toString();
    }

    /** Shows text that carries HTML markup (bold parts, line breaks). */
    public static void setFormattedText(TextView view, String text) {
        view.setText(HtmlCompat.fromHtml(text == null ? "" : text, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /** A status label in its colours: first the text colour, second the background colour (resources). */
    public static void applyStatusStyle(Context context, TextView view, Pair<Integer, Integer> colours) {
        view.setTextColor(ContextCompat.getColor(context, colours.getFirst()));
        view.setBackgroundColor(ContextCompat.getColor(context, colours.getSecond()));
    }
}

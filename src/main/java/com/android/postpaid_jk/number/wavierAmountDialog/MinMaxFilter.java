/*
 * InputFilter that keeps an edit only if the whole resulting text parses as an int between two
 * bounds passed as strings to the constructor.
 */
package com.android.postpaid_jk.number.wavierAmountDialog;

import android.text.InputFilter;
import android.text.Spanned;

public class MinMaxFilter implements InputFilter {

    private int maxValue;
    private int minValue;

    /**
     * Integer.parseInt throws NumberFormatException here if either bound is not a whole number, so
     * a bad bound fails when the filter is created.
     */
    public MinMaxFilter(String minValue, String maxValue) {
        this.minValue = Integer.parseInt(minValue);
        this.maxValue = Integer.parseInt(maxValue);
    }

    // Accepts the bounds in either order
    private boolean isInRange(int bound1, int bound2, int value) {
        return bound2 > bound1 ? value >= bound1 && value <= bound2 : value >= bound2 && value <= bound1;
    }

    /**
     * Returning null keeps the edit, and returning the empty string drops the inserted characters.
     * With bounds 0 and 100, typing 0 after 10 gives 100 and is kept, while another 0 gives 1000
     * and is dropped. Text beyond int range also fails to parse and is dropped. A deletion that
     * leaves empty text also fails to parse, but it still goes through, because its replacement is
     * already empty.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The edit is applied to the current text at its positions before the range check
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(result);
            if (isInRange(minValue, maxValue, input))
                return null;
        } catch (NumberFormatException nfe) { }return "";
    }
}

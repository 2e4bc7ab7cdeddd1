package com.zalmevex.apblib.formbuilder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * Custom implementation of AutoCompleteTextView that always shows the dropdown
 * list when clicked no matter how many or how few characters have been input.
 */
@SuppressWarnings("unused")
public class InstantAutoComplete extends AutoCompleteTextView {

    public InstantAutoComplete(Context context) {
        super(context);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning true lets filtering run even with zero typed characters, so the dropdown can
     * appear on an empty field instead of waiting for the threshold.
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        super.performFiltering(text, keyCode);
    }

}

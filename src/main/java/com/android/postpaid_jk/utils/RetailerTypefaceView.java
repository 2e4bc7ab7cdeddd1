/*
 * TextView that shows an empty string in place of null or the literal text "null" in any case.
 * Whenever a typeface is set, it forces a fixed asset font from FontCache and ignores the
 * requested typeface and style.
 */
package com.android.postpaid_jk.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RetailerTypefaceView extends AppCompatTextView {

    public RetailerTypefaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only a whole-text match is blanked: "NULL" shows as empty, while "null value" is shown
        // unchanged.
        if (text != null && !text.toString().equalsIgnoreCase("null")) {
            super.setText(text, type);
        }else {
            super.setText("", type);
        }
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        tf = FontCache.getTypeface(getContext(), "fonts/tondo_corp_rg.ttf");
        super.setTypeface(tf);
    }

}

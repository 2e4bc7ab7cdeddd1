/*
 * Text view that loads its typeface from the custom font attribute, reading that file name from
 * the assets fonts folder. Every call to the two-argument setTypeface is sent to one cached font
 * instead.
 */
package com.android.postpaid_jk.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.utils.FontCache;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            String fontName = a.getString(R.styleable.CustomTextView_font);
            if (fontName != null) {
                // The name is relative to assets/fonts, so font="a.ttf" loads fonts/a.ttf.
                Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                setTypeface(myTypeface);
            }
            // Returns the styled attribute array to its shared pool once the font name is read.
            a.recycle();
        }
        Typeface typeface = FontCache.getTypeface(getContext(), "fonts/tondo_corp_lt.ttf");
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        Typeface typeface = FontCache.getTypeface(getContext(), "fonts/tondo_corp_lt.ttf");
        super.setTypeface(typeface);
    }
}

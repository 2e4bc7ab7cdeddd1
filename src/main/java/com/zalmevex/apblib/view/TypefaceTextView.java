/*
 * Keeps this text view in the Tondo typeface. Each constructor and each `setTypeface(tf, style)`
 * call swap in Tondo bold when the style is bold, and Tondo regular otherwise.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalmevex.apblib.util.Util;

/**
 * A text view in the library's Tondo font: bold text in Tondo bold, all other text in Tondo regular.
 */
public class TypefaceTextView extends AppCompatTextView {

    public TypefaceTextView(Context context) {
        super(context);
        // The face the superclass chose while reading attributes decides the weight. For example,
        // `textStyle="bold"` gives Tondo bold.
        applyTypeface(getTypeface());
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(getTypeface());
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(getTypeface());
    }

    private void applyTypeface(Typeface current) {
        // A null typeface counts as not bold, so it becomes Tondo regular.
        boolean bold = current != null && current.isBold();
        super.setTypeface(bold ? Util.getTondoBoldTypeFace(getContext()) : Util.getTondoRegularTypeFace(getContext()));
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // The Tondo faces are fetched with the context, so without one the requested face and
        // style pass through unchanged.
        if (getContext() == null) {
            super.setTypeface(tf, style);
            return;
        }
        // Only the `BOLD` bit of `style` matters and `tf` is ignored. `ITALIC` (2) gives regular,
        // and `BOLD_ITALIC` (3) gives bold.
        super.setTypeface((style & Typeface.BOLD) != 0 ? Util.getTondoBoldTypeFace(getContext())
                : Util.getTondoRegularTypeFace(getContext()));
    }
}

/*
 * Compound layout that inflates a text view and a hint view and fills the text from the
 * postpaidText XML attribute. getText and setEditText read and write that text, and
 * setEditTextClickable toggles clickability and enabled state together.
 */
package com.android.postpaid_jk.customForm;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.postaid_jnk.R;

public class CustomView extends RelativeLayout {

    private TextView editText, hintView;


    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the attribute loop, because the setters it calls dereference the views
        // bound here.
        initViews();

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.postpaid_CustomView);
        int size = attributes.getIndexCount();
        for (int i = 0; i < size; i++) {
            int attribute = attributes.getIndex(i);
            if (attribute == R.styleable.postpaid_CustomView_postpaidText) {
                setEditText(attributes.getString(attribute));
            } else if (attribute == R.styleable.postpaid_CustomView_postpaidText) {
                setHintText(attributes.getString(attribute));
            }

        }
        // Returns the TypedArray so the system can reuse it; it must not be read after this call.
        attributes.recycle();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.postpaid_custom_view, this);
        editText = (TextView) findViewById(R.id.H1);
        hintView = findViewById(R.id.x9);
    }

    public TextView getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * A null value leaves the existing text unchanged, so a layout without the attribute keeps its
     * default text.
     */
    public void setEditText(String text) {
        if (text != null) {
            editText.setText(text);
        }

    }

    /**
     * Clicks and enabled state always change together, so a non-clickable field also looks
     * disabled.
     */
    public void setEditTextClickable(boolean clickable) {
        editText.setClickable(clickable);
        editText.setEnabled(clickable);
    }

    public void setHintText(String text) {
        if (text != null) {
            hintView.setHint(text);
        }
    }
}

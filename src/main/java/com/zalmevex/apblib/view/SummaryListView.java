/*
 * Vertical layout that rebuilds its children from a list of summary items, one horizontal row per
 * item with the label on the left and the value on the right.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.apblib.model.SummaryItemModel;

import java.util.List;

/**
 * A vertical list of label and value rows; setList replaces the rows shown.
 */
public class SummaryListView extends LinearLayout {

    public SummaryListView(Context context) {
        this(context, null);
    }

    public SummaryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<SummaryItemModel> items) {
        // Clears old rows so each call shows only the new list.
        removeAllViews();
        for (SummaryItemModel item : items) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            TextView label = new TextView(getContext());
            label.setText(item.getLabel());
            // Width 0 with weight 1 on both views splits each row into two equal halves.
            row.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            TextView value = new TextView(getContext());
            value.setText(item.getValue());
            row.addView(value, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(row);
        }
    }
}

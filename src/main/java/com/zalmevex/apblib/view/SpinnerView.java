/*
 * Spinner that imitates a text input layout: a hint shown as a first row, a small label drawn
 * above and an error drawn below, both inside extra top and bottom padding added in the
 * constructor. setAdapter wraps the caller's adapter in HintAdapter, which adds the hint row only
 * while both a hint and an adapter exist. The outer listener is stored rather than passed to the
 * base class; an internal listener clears the error, redraws, and forwards positions shifted down
 * by the hint row. getItemAtPosition reads the caller's adapter directly, so it takes those
 * shifted positions.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner with a hint, a floating label and an error text, in the manner of a text input layout.
 * While a hint is set, row 0 shows the hint: the listener then gets the item's own position (-1 for
 * the hint row), getItemAtPosition takes that position, and setSelection / getSelectedItemPosition
 * count the hint row as 0.
 */
public class SpinnerView extends AppCompatSpinner {

    /**
     * Colour of the error text.
     */
    private static final int ERROR_COLOR = Color.rgb(0xD3, 0x2F, 0x2F);
    private static final int LABEL_COLOR = Color.GRAY;

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint errorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Height reserved for one line of label or error text.
     */
    private final int textSpace;
    private CharSequence hint;
    private CharSequence floatingLabelText;
    private CharSequence error;
    /**
     * The caller's adapter, unwrapped; HintAdapter serves the base class.
     */
    private SpinnerAdapter itemAdapter;
    /**
     * Caller's listener; it receives positions without the hint row.
     */
    private OnItemSelectedListener listener;

    public SpinnerView(Context context) {
        this(context, null);
    }

    public SpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.spinnerStyle);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12 sp for both label and error text.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics());
        labelPaint.setTextSize(textSize);
        labelPaint.setColor(LABEL_COLOR);
        errorPaint.setTextSize(textSize);
        errorPaint.setColor(ERROR_COLOR);
        // 1.4 times the text size gives a line of text some spacing.
        textSpace = (int) (textSize * 1.4f);
        // Adds textSpace above and below the existing padding so the label and error fit outside
        // the selected-item view.
        setPadding(getPaddingLeft(), getPaddingTop() + textSpace, getPaddingRight(), getPaddingBottom() + textSpace);
        // Layouts skip onDraw by default; this enables it so the label and error are drawn.
        setWillNotDraw(false);
        // Registered on the base class once; the public setter never replaces it, so error
        // clearing and position shifting always run.
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any new selection clears the error shown.
                if (error != null) {
                    setError(null);
                }
                // Redraws so the floating label appears or hides with the new position.
                invalidate();
                if (listener != null) {
                    // With a hint, picking row 0 reports -1 and row 3 reports 2; without one,
                    // positions pass through unchanged.
                    listener.onItemSelected(parent, view, position - hintRows(), id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (listener != null) {
                    listener.onNothingSelected(parent);
                }
            }
        });
    }

    /**
     * The hint row exists only while both a hint and an adapter are set.
     */
    private int hintRows() {
        return hint != null && itemAdapter != null ? 1 : 0;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        itemAdapter = adapter;
        // The base class always gets the wrapped adapter, or null.
        super.setAdapter(adapter == null ? null : new HintAdapter(adapter));
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // Only stores the listener; it is called from the internal listener.
        this.listener = listener;
    }

    /** The item at the position the listener reports (the hint row not counted). */
    @Override
    public Object getItemAtPosition(int position) {
        // Out-of-range positions, including -1 for the hint row, return null.
        if (itemAdapter == null || position < 0 || position >= itemAdapter.getCount()) {
            return null;
        }
        return itemAdapter.getItem(position);
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        // The row count depends on the hint, so the adapter must report a change.
        refreshRows();
    }

    public void setHint(int resId) {
        setHint(getContext().getText(resId));
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setFloatingLabelText(CharSequence text) {
        floatingLabelText = text;
        invalidate();
    }

    public void setFloatingLabelText(int resId) {
        setFloatingLabelText(getContext().getText(resId));
    }

    public void setError(CharSequence error) {
        this.error = error;
        invalidate();
    }

    public void setError(int resId) {
        setError(getContext().getText(resId));
    }

    public CharSequence getError() {
        return error;
    }

    private void refreshRows() {
        // Nothing to notify before an adapter has been set.
        if (getAdapter() instanceof HintAdapter) {
            ((HintAdapter) getAdapter()).notifyChanged();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a label text the hint itself floats once an item is chosen.
        CharSequence label = floatingLabelText != null ? floatingLabelText : hint;
        // The label floats above once an item (not the hint row) is chosen.
        if (label != null && (hintRows() == 0 || getSelectedItemPosition() > 0)) {
            // Baseline at 80% of the top text space, so the text sits inside the added top
            // padding.
            canvas.drawText(label.toString(), getPaddingLeft(), textSpace * 0.8f, labelPaint);
        }
        if (error != null) {
            // Baseline just above the bottom edge, inside the added bottom padding.
            canvas.drawText(error.toString(), getPaddingLeft(), getHeight() - textSpace * 0.3f, errorPaint);
        }
    }

    /** Puts the hint row before the items while a hint is set. */
    private final class HintAdapter extends android.widget.BaseAdapter {
        /**
         * The caller's adapter that holds the real items.
         */
        private final SpinnerAdapter items;

        HintAdapter(SpinnerAdapter items) {
            this.items = items;
            // Passes changes in the caller's adapter on to the spinner, so counts stay in step.
            items.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        void notifyChanged() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // One more than the items while the hint row exists.
            return items.getCount() + hintRows();
        }

        @Override
        public Object getItem(int position) {
            // The hint text stands in for row 0; later rows map back by one.
            return position < hintRows() ? hint : items.getItem(position - hintRows());
        }

        @Override
        public long getItemId(int position) {
            // The hint row has id -1.
            return position < hintRows() ? -1 : items.getItemId(position - hintRows());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Passing null instead of convertView keeps the hint TextView from being handed to the
            // item adapter for reuse.
            return position < hintRows() ? hintView(parent) : items.getView(position - hintRows(), null, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position < hintRows() ? hintView(parent)
                    : items.getDropDownView(position - hintRows(), null, parent);
        }

        /**
         * A new TextView each call, padded with half the text space and greyed like the label.
         */
        private View hintView(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setText(hint);
            view.setTextColor(LABEL_COLOR);
            int padding = textSpace / 2;
            view.setPadding(padding, padding, padding, padding);
            return view;
        }
    }
}

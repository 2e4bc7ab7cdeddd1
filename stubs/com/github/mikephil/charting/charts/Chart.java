// Stand-in for MPAndroidChart's Chart view (com.github.mikephil.charting, not served): holds the entries, draws them plainly and reports taps to the selection listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChartValueSelectedListener selectionListener;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** The shown data set, or null before data is set. */
    protected abstract DataSet<? extends Entry> getDataSet();

    /** Index of the entry drawn at the given point, or -1. */
    protected abstract int entryIndexAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && selectionListener != null) {
            DataSet<? extends Entry> set = getDataSet();
            int index = set == null ? -1 : entryIndexAt(event.getX(), event.getY());
            if (index >= 0) {
                Entry e = set.getEntries().get(index);
                selectionListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), event.getX(), event.getY()));
            } else {
                selectionListener.onNothingSelected();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting, not served): equal-width bars scaled to the largest value, each labelled by the data set's formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class BarChart extends Chart {
    private BarData data;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12f * context.getResources().getDisplayMetrics().density);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    @Override
    protected DataSet<? extends Entry> getDataSet() {
        return data == null ? null : data.getDataSet();
    }

    /** Draws one bar; subclasses may change its shape. */
    protected void drawBar(Canvas canvas, RectF bar, Paint paint) {
        canvas.drawRect(bar, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the view stays blank, where the library draws its no-data text.
        if (data == null || data.getDataSet().getEntries().isEmpty()) return;
        BarDataSet set = data.getDataSet();
        List<BarEntry> entries = set.getEntries();
        float max = 0f;
        for (BarEntry e : entries) max = Math.max(max, e.getY());
        // Bars sit by list index in equal slots and ignore each entry's x, unlike the library: 4
        // entries on 400 px give 100 px slots and 60 px bars.
        float slot = getWidth() / (float) entries.size();
        float top = textPaint.getTextSize() * 1.5f;
        float height = getHeight() - top;
        for (int i = 0; i < entries.size(); i++) {
            float value = entries.get(i).getY();
            float barTop = max <= 0f ? getHeight() : getHeight() - height * value / max;
            paint.setColor(set.getColor(i));
            drawBar(canvas, new RectF(slot * i + slot * 0.2f, barTop, slot * (i + 1) - slot * 0.2f, getHeight()), paint);
            canvas.drawText(set.getFormattedValue(value), slot * i + slot / 2f, barTop - textPaint.getTextSize() / 2f, textPaint);
        }
    }

    @Override
    protected int entryIndexAt(float x, float y) {
        int count = data.getDataSet().getEntries().size();
        if (count == 0 || getWidth() == 0) return -1;
        return Math.min(count - 1, Math.max(0, (int) (x / (getWidth() / (float) count))));
    }
}

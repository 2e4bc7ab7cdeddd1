// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting, not served): one arc per entry, sized by its value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart {
    private PieData data;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /**
     * Half the smaller side of the whole view, whereas the library takes the radius from its
     * content area inside its offsets.
     */
    public float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected DataSet<? extends Entry> getDataSet() {
        return data == null ? null : data.getDataSet();
    }

    private float total(List<PieEntry> entries) {
        float sum = 0f;
        for (PieEntry e : entries) sum += Math.abs(e.getValue());
        return sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        List<PieEntry> entries = data.getDataSet().getEntries();
        float sum = total(entries);
        if (sum == 0f) return;
        float r = getRadius();
        RectF oval = new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        float start = -90f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * Math.abs(entries.get(i).getValue()) / sum;
            paint.setColor(data.getDataSet().getColor(i));
            // Slices are drawn as full wedges to the centre with no labels or values, where the
            // library by default leaves a centre hole and writes each slice's value.
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }

    @Override
    protected int entryIndexAt(float x, float y) {
        List<PieEntry> entries = data.getDataSet().getEntries();
        float sum = total(entries);
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        if (sum == 0f || Math.hypot(dx, dy) > getRadius()) return -1;
        // Angle measured clockwise from twelve o'clock, as the slices are drawn.
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 450d) % 360d;
        float start = 0f;
        for (int i = 0; i < entries.size(); i++) {
            start += 360f * Math.abs(entries.get(i).getValue()) / sum;
            if (angle < start) return i;
        }
        return entries.size() - 1;
    }
}

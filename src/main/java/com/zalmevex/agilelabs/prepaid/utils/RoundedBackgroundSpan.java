package com.zalmevex.agilelabs.prepaid.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import com.zalmevex.agilelabs.prepaid.R;

/**
 * Draws its text on a rounded, filled rectangle. The text is drawn bold at 14dp, and its width is
 * reported at that size.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

    private int backgroundColor;
    private int textColor;
    private int padding = 4; // Padding around the text
    private final Context context;

    public RoundedBackgroundSpan(Context context) {
        this.context = context;
        backgroundColor = context.getResources().getColor(R.color.r);

        textColor = context.getResources().getColor(R.color.d);
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(backgroundColor);
        // This changes the shared paint before measuring, as getSize does, so the text is
        // measured as getSize measured it.
        paint.setTextSize(Utils.dpToPixels(14, context));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Calculate the width of the text
        float textWidth = measureTextWidth(paint, text, start, end);

        // Define the rounded rectangle dimensions
        RectF rect = new RectF(
                x - padding,
                top - padding,
                x + textWidth + padding,
                bottom + padding
        );

        // Draw the rounded rectangle
        canvas.drawRoundRect(rect, 10, 10, paint);

        // Draw the text
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Measures the bold 14dp text that draw paints, plus the padding drawn past its end, and
        // leaves fm unchanged, so the line height is not enlarged for padding.
        paint.setTextSize(Utils.dpToPixels(14, context));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        return Math.round(measureTextWidth(paint, text, start, end) + padding);
    }

    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }
}

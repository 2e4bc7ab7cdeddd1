/*
 * Animated dot indicator: a Runnable reposts itself every 300 ms, moving the lit dot one place to
 * the right and wrapping to the first. The loop starts when the view is attached and stops when it
 * is detached; start and stop can also be called directly. The row is dotsCount dots of 12 dp
 * diameter with one diameter of space between neighbours, centred in the view.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalmevex.apblib.R;

/**
 * The loading indicator of the bank dialogs: a row of dots in which one dot at a time is lit,
 * moving along the row while the view is shown.
 */
public class ProgressView extends View {

    /**
     * Time each dot stays lit.
     */
    private static final long STEP_MS = 300L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * At least 1, which keeps the modulo in the Runnable from dividing by zero.
     */
    private int dotsCount = 3;
    /**
     * Index of the lit dot, within [0, dotsCount).
     */
    private int activeDot;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Wraps past the last dot; with 3 dots the sequence is 0, 1, 2, 0.
            activeDot = (activeDot + 1) % dotsCount;
            invalidate();
            if (running) {
                postDelayed(this, STEP_MS);
            }
        }
    };

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(ContextCompat.getColor(context, R.color.primary_color));
    }

    public void setDotsCount(int count) {
        dotsCount = Math.max(1, count);
        // Resetting keeps the lit index in range when the count shrinks.
        activeDot = 0;
        invalidate();
    }

    public void start() {
        // Guard so a second start does not post a second loop.
        if (!running) {
            running = true;
            postDelayed(step, STEP_MS);
        }
    }

    public void stop() {
        running = false;
        // Removes a pending step so the loop ends at once rather than after one more tick.
        removeCallbacks(step);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dot diameter in pixels.
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        // n dots and n-1 gaps of one diameter each: at density 2 with 3 dots, 24 * 5 = 120 px plus
        // padding.
        int width = resolveSize(size * (2 * dotsCount - 1) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = 12 * getResources().getDisplayMetrics().density;
        float radius = size / 2f;
        float rowWidth = size * (2 * dotsCount - 1);
        // Centre of the first dot, with the row centred horizontally.
        float left = (getWidth() - rowWidth) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < dotsCount; i++) {
            // The lit dot is opaque at full radius; the rest are faint at 70% radius.
            paint.setAlpha(i == activeDot ? 255 : 90);
            canvas.drawCircle(left + i * 2 * size, cy, i == activeDot ? radius : radius * 0.7f, paint);
        }
    }
}

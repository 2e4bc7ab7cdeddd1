/*
 * Custom-drawn circular progress view with two modes that share the same ring. In determinate mode
 * the arc starts at the top and sweeps progress/max of a full turn. In indeterminate mode a
 * self-reposting Runnable advances a fixed 90 degree arc by 6 degrees about every 16 ms until the
 * mode is switched off or the view is detached. Both paints take the app's primary colour; the
 * track is a faint full ring behind the arc.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalmevex.apblib.R;

/**
 * A ring that fills clockwise with the progress (0 to max, 100 by default), as for a download; in
 * indeterminate mode a quarter arc turns round instead.
 */
public class CircularProgressBar extends View {

    /**
     * About one frame at 60 fps.
     */
    private static final long FRAME_MS = 16L;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private float max = 100f;
    private boolean indeterminate;
    /**
     * Start angle of the spinning arc, kept in [0, 360).
     */
    private float sweepStart;

    private final Runnable spin = new Runnable() {
        @Override
        public void run() {
            // 6 degrees per frame makes one full turn in 60 frames, roughly a second.
            sweepStart = (sweepStart + 6f) % 360f;
            invalidate();
            // Clearing the flag stops the loop on its next run.
            if (indeterminate) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp stroke for both track and arc.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        int color = ContextCompat.getColor(context, R.color.primary_color);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(color);
        // Alpha 50 of 255 keeps the track faint under the arc.
        trackPaint.setAlpha(50);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(color);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped into [0, max]; with max 100, setProgress(150) stores 100 and setProgress(-5)
        // stores 0.
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    public void setMax(float max) {
        // A zero or negative max falls back to 100, which keeps the division in onDraw away from
        // zero.
        this.max = max > 0 ? max : 100f;
        invalidate();
    }

    public void enableIndeterminateMode(boolean enable) {
        indeterminate = enable;
        // Removing first means repeated enabling never leaves two spin loops posted.
        removeCallbacks(spin);
        if (enable) {
            post(spin);
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop from keeping the view busy after it leaves the window.
        removeCallbacks(spin);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the square.
        float inset = trackPaint.getStrokeWidth() / 2f;
        // The ring uses the largest square that fits inside the padding, centred on the longer
        // side.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(bounds, trackPaint);
        if (indeterminate) {
            canvas.drawArc(bounds, sweepStart, 90f, false, progressPaint);
        } else {
            // -90 starts at twelve o'clock; progress 25 of 100 sweeps 90 degrees clockwise.
            canvas.drawArc(bounds, -90f, 360f * progress / max, false, progressPaint);
        }
    }
}

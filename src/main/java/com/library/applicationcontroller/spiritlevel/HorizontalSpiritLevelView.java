/*
 * Shows a bubble on a horizontal bar that follows one orientation value from an RxSensor stream,
 * clamped to plus or minus 30 degrees. The bubble turns green while that value is within the
 * threshold. startListening subscribes with sensor work on a computation thread and results on the
 * main thread. Each event updates the roll and colour, redraws the view and, when a listener is
 * set, reports the raw event and then either onAligned or onMisaligned. Call stopListening to end
 * the subscription.
 */
package com.library.applicationcontroller.spiritlevel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.gvillani.rxsensors.RxSensor;
import com.gvillani.rxsensors.RxSensorEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A horizontal level for the document camera: a bubble on a bar follows the device roll, green
 * while the roll is within the threshold (in degrees), red otherwise.
 */
public class HorizontalSpiritLevelView extends View {

    /**
     * The bubble reaches the end of the bar at this tilt; larger readings are drawn at the end.
     */
    private static final float MAX_TILT = 30f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawViewListener listener;
    private Disposable subscription;
    /**
     * Compared with a strict less-than, so the default 0 never counts as aligned.
     */
    private int threshold;
    private float roll;

    public interface DrawViewListener {
        void onSensorEvent(RxSensorEvent event);

        void onAligned();

        void onMisaligned();
    }

    public HorizontalSpiritLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.LTGRAY);
        bubblePaint.setColor(Color.RED);
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setListener(DrawViewListener listener) {
        this.listener = listener;
    }

    public void startListening() {
        // Each call replaces the stored subscription. Results arrive on the main thread, so
        // onSensorEvent can change paint and call invalidate directly.
        subscription = RxSensor.orientationEventWithRemap(getContext(), 1, 3, 0)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSensorEvent, Throwable::printStackTrace);
    }

    public void stopListening() {
        if (subscription != null) {
            // The field is kept after disposing; a second call disposes an already disposed
            // subscription.
            subscription.dispose();
        }
    }

    private void onSensorEvent(RxSensorEvent event) {
        // Example: a reading of 45 is stored as 30, and a reading of -50 as -30.
        roll = Math.max(-MAX_TILT, Math.min(MAX_TILT, event.values[2]));
        // Alignment uses the unclamped reading, so the clamp affects only drawing.
        boolean aligned = Math.abs(event.values[2]) < threshold;
        bubblePaint.setColor(aligned ? Color.GREEN : Color.RED);
        invalidate();
        if (listener != null) {
            listener.onSensorEvent(event);
            if (aligned) {
                listener.onAligned();
            } else {
                listener.onMisaligned();
            }
        }
    }

    /** A thin level: 24dp tall unless the layout gives an exact height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24dp converted to pixels; on a density of 3 this gives 72 px.
        int height = Math.round(24 * getResources().getDisplayMetrics().density);
        // resolveSize uses the exact height if the layout sets one and keeps 24dp within an
        // at-most limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        // The bar fills the middle half of the height, from a quarter to three quarters.
        canvas.drawRect(0, radius / 2, getWidth(), radius * 1.5f, barPaint);
        // Example: width 400 and height 24 give radius 12; a roll of 15 gives x = 200 + 0.5 × 188
        // = 294. At ±30 the bubble just touches the view's edge.
        float x = getWidth() / 2f + roll / MAX_TILT * (getWidth() / 2f - radius);
        canvas.drawCircle(x, radius, radius, bubblePaint);
    }
}

/*
 * Zoomable image view built on a matrix scale type. A ScaleGestureDetector grows or shrinks a
 * separate zoom matrix about the pinch point, keeping the total scale between 1 and 4. applyZoom
 * joins the fit-centre mapping of the picture with that zoom matrix and sets the result as the
 * image matrix. Single-finger drags pan the zoom matrix only while zoomed; once the scale falls
 * back to 1 the view returns to plain FIT_CENTER.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image the user can zoom with two fingers (1x to 4x, about the pinch point) and move with one
 * while zoomed; a new image starts unzoomed.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    /**
     * User zoom and pan in view coordinates, applied after the fitted mapping.
     */
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Total zoom relative to the fitted picture, kept within [1, 4].
     */
    private float scale = 1f;
    /**
     * Last pointer position, used to turn moves into pan deltas.
     */
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so scale stays in range: at scale 3 a raw factor of 2 becomes
                // min(2, 4/3), giving scale 4.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                // Scaling about the fingers' focus keeps the pinched point under them.
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
    }

    /** Back to the fitted, unzoomed picture (used for each new page). */
    public void resetZoom() {
        scale = 1f;
        zoom.reset();
        // FIT_CENTER ignores the image matrix, so clearing zoom is enough to show the fitted
        // picture.
        setScaleType(ScaleType.FIT_CENTER);
    }

    private void applyZoom() {
        // At scale 1 there is nothing to zoom, so the plain fitted view is used.
        if (scale <= 1f) {
            resetZoom();
            return;
        }
        setScaleType(ScaleType.MATRIX);
        // Same fit as FIT_CENTER, rebuilt by hand because the matrix scale type needs an explicit
        // mapping.
        Matrix base = new Matrix();
        if (getDrawable() != null) {
            android.graphics.RectF src = new android.graphics.RectF(0, 0,
                    getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            android.graphics.RectF dst = new android.graphics.RectF(0, 0, getWidth(), getHeight());
            base.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        // postConcat applies the zoom after the fit, so pinch points and drags stay in view
        // coordinates.
        base.postConcat(zoom);
        setImageMatrix(base);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first so it can report whether a pinch is in progress.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning needs a zoom, one finger and no pinch in progress.
                if (scale > 1f && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyZoom();
                }
                // Updated on every move so the next delta starts here even when no pan happened.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Takes the position of a finger that stays down: index 1 when the first finger
                // lifts, otherwise index 0, so the next drag does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Consumes every event so the gesture keeps its stream of moves.
        return true;
    }
}

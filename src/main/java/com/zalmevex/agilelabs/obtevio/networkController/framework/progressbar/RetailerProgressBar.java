/*
 * A custom view that draws a horizontal row of dots centred in its width, with one dot,
 * activeIndex, drawn in the active paint. onMeasure fixes the view's height from the dot radius
 * and padding, and onDraw lays out the dots. RetailerProgressBarClosure moves activeIndex back and
 * forth between redraws. It reaches the private state through the package-level static accessors
 * below.
 */
package com.zalmevex.agilelabs.obtevio.networkController.framework.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class RetailerProgressBar extends View {

    private int dotsCount;
    private int activeIndex;
    private int direction; // 1 moves forward, -1 moves back
    private float dotRadius;
    private int dotSpacing;
    private Paint activePaint;
    private Paint inactivePaint;
    private Handler handler;
    private Runnable animationTask;
    private int viewWidth;
    private int viewHeight;

    public RetailerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Package-level static accessors let RetailerProgressBarClosure read and change the bar's
     * private animation state without public setters.
     */
    static int getDotsCount(RetailerProgressBar bar) {
        return bar.dotsCount;
    }

    static Handler getHandler(RetailerProgressBar bar) {
        return bar.handler;
    }

    static int getActiveIndex(RetailerProgressBar bar) {
        return bar.activeIndex;
    }

    static Runnable getAnimationTask(RetailerProgressBar bar) {
        return bar.animationTask;
    }

    static int getDirection(RetailerProgressBar bar) {
        return bar.direction;
    }

    static void setActiveIndex(RetailerProgressBar bar, int activeIndex) {
        bar.activeIndex = activeIndex;
    }

    static void setDirection(RetailerProgressBar bar, int direction) {
        bar.direction = direction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centres the whole row: the dots take 2*r*n and the gaps take (n-1)*spacing. With width
        // 300, r 5, n 3 and spacing 10, left = (300-30-20)/2 = 125.
        float left = ((float) viewWidth - (2 * dotRadius * dotsCount) - ((dotsCount - 1) * dotSpacing)) / 2;
        // This is integer division, so a height of 11 gives 5.
        float centerY = viewHeight / 2;

        for (int i = 0; i < dotsCount; i++) {
            if (i == activeIndex) {
                canvas.drawCircle(left, centerY, dotRadius, activePaint);
            } else {
                canvas.drawCircle(left, centerY, dotRadius, inactivePaint);
            }

            // Steps by one diameter plus one gap, so the example draws at 125, 145 and 165.
            left += dotRadius * 2 + dotSpacing;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the width straight from the spec size, whatever the measure mode.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The cast applies to dotRadius before the doubling, so a radius of 4.5 gives 8 plus the
        // top and bottom padding.
        viewHeight = (int) dotRadius * 2 + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(viewWidth, viewHeight);
    }



    /**
     * Only stores the count; the change appears the next time the view is drawn.
     */
    public void setDotsCount(int count) {
        dotsCount = count;
    }

}

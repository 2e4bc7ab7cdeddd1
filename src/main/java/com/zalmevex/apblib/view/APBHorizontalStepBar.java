package com.zalmevex.apblib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of equal segments, one per step of a journey: the steps up to the current one are filled.
 * The journey screens move it on with nextStep() as a screen is added and back with prevStep() as
 * one is popped; it stays within the first and the last step.
 */
public class APBHorizontalStepBar extends View {

    /** The pension (APY) journey: OTP, customer details, pension plan, payment. */
    private static final int DEFAULT_STEP_COUNT = 4;
    private static final int DONE_COLOR = Color.rgb(0x07, 0x5E, 0xE8);
    private static final int TODO_COLOR = Color.rgb(0xE0, 0xE0, 0xE0);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int barHeight;
    private final int gap;
    private int stepCount = DEFAULT_STEP_COUNT;
    private int currentStep = 1;

    public APBHorizontalStepBar(Context context) {
        this(context, null);
    }

    public APBHorizontalStepBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = Math.round(4 * density);
        gap = Math.round(4 * density);
    }

    public void setStepCount(int count) {
        stepCount = Math.max(1, count);
        currentStep = Math.min(currentStep, stepCount);
        invalidate();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void nextStep() {
        if (currentStep < stepCount) {
            currentStep++;
            invalidate();
        }
    }

    public void prevStep() {
        if (currentStep > 1) {
            currentStep--;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = barHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float segment = (width - gap * (stepCount - 1)) / stepCount;
        float top = getPaddingTop();
        for (int i = 0; i < stepCount; i++) {
            paint.setColor(i < currentStep ? DONE_COLOR : TODO_COLOR);
            float start = left + i * (segment + gap);
            canvas.drawRect(start, top, start + segment, top + barHeight, paint);
        }
    }
}

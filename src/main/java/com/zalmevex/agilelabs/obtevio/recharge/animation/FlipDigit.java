/*
 * Animates one split-flap digit toward a target between 0 and 9, stepping one digit at a time. It
 * uses four image views: static upper and lower halves, plus two flipping halves. Each view's tag
 * holds the digit that view shows. setTargetDigit either sets all four images at once, or starts a
 * loop: the upper flap folds away, the lower flap folds down, the digit advances by one, and
 * checkFlipComplete decides whether to flip again or call the completion listener with the spinner
 * id.
 */
package com.zalmevex.agilelabs.obtevio.recharge.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zalmevex.agilelabs.obtevio.R;

class FlipDigit implements Animation.AnimationListener
{

    public interface OnAnimationComplete {

        void onFlipComplete(int spinnerID);

    }

    private ImageView upperDigitView = null;
    private ImageView lowerDigitView = null;

    private ImageView flipUpperView = null;
    private ImageView flipLowerView = null;

    /**
     * targetDigit is clamped to 0..9 by setTargetDigit; currentDigit is reread from a view tag at
     * the start of each step.
     */
    private int targetDigit = 0;
    private int currentDigit = 0;
    private int spinnerId;

    private OnAnimationComplete completeListener;

    private Context context;

    private Animation upAnimation;
    private Animation downAnimation;

    public FlipDigit(Context context, int spinnerId, View spinnerView, OnAnimationComplete completeListener) {
        this.context = context;
        this.spinnerId = spinnerId;
        this.completeListener = completeListener;

        upperDigitView = spinnerView.findViewById(R.id.upperDigitView);
        lowerDigitView = spinnerView.findViewById(R.id.lowerDigitView);

        flipUpperView = spinnerView.findViewById(R.id.flipUpperView);
        flipLowerView = spinnerView.findViewById(R.id.flipLowerView);

        initAnimations();
    }

    private void startFlip(boolean forceRead)
    {
        currentDigit = readDigitTag(forceRead);

        checkFlipComplete();
    }

    /**
     * Resolves drawables by name, such as digit_4_upper or digit_4_lower; getIdentifier returns 0
     * when no drawable has that name.
     */
    private int getDigitDrawableId(Context context, String digit, boolean upper) {

        if (upper) {
            return context.getResources().getIdentifier("digit_" + digit + "_upper", "drawable", context.getPackageName());
        } else {
            return context.getResources().getIdentifier("digit_" + digit + "_lower", "drawable", context.getPackageName());
        }
    }

    /**
     * Wraps 9 to 0, so a flip from 7 toward 2 passes through 8, 9, 0, 1 and 2.
     */
    private int nextDigit()
    {
        if (currentDigit+1 > 9)
            return 0;
        else
            return currentDigit+1;
    }

    /**
     * A missing or non-integer tag throws inside the try and leaves 0, and values above 9 also
     * read as 0. forceRead picks flipUpperView, used when setTargetDigit starts a flip; otherwise
     * flipLowerView is read, which holds the digit just flipped to.
     */
    private int readDigitTag(boolean forceRead)
    {
        int digit = 0;
        try
        {
            if (forceRead)
                digit = (int) flipUpperView.getTag();
            else
                digit = (int) flipLowerView.getTag();
        }
        catch (Exception e) {}

        if (digit > 9)
            return 0;
        else
            return digit;
    }

    /**
     * Adds one to currentDigit and limits it to 0..9, so 9 stays 9. startFlip(false) then replaces
     * it with the flipLowerView tag, which carries the wrapped value.
     */
    private void clampCurrentDigit() {
        currentDigit++;
        if (currentDigit < 0)
            currentDigit = 0;
        if (currentDigit > 9)
            currentDigit = 9;
    }

    private void initAnimations()
    {
        // Tags start at 0, so the first readDigitTag returns 0 before any image has been set.
        upperDigitView.setTag(0);
        lowerDigitView.setTag(0);
        flipUpperView.setTag(0);
        flipLowerView.setTag(0);

        upAnimation = AnimationUtils.loadAnimation(context, R.anim.no_to_up);
        upAnimation.setAnimationListener(this);

        downAnimation = AnimationUtils.loadAnimation(context, R.anim.no_to_down);
        downAnimation.setAnimationListener(this);
    }

    private void setDigitImage(int digit, boolean upper, ImageView view)
    {
        view.setTag(digit);
        view.setImageResource(getDigitDrawableId(context, ""+digit, upper));
    }

    private void setDigitImages(int digit)
    {
        setDigitImage(digit, true, upperDigitView);
        setDigitImage(digit, false, lowerDigitView);

        setDigitImage(digit, true, flipUpperView);
        setDigitImage(digit, false, flipLowerView);
    }

    private void checkFlipComplete()
    {
        // Equal digits end the sequence. Otherwise the up animation starts, and the callbacks in
        // onAnimationStart and onAnimationEnd carry out the rest of the step.
        if (targetDigit == currentDigit) {
            if (completeListener != null)
                completeListener.onFlipComplete(spinnerId);
        }
        else
            startFlipAnimation(true);
    }

    private void startFlipAnimation(boolean async)
    {
        // true runs the up animation on flipUpperView and false runs the down animation on
        // flipLowerView; clearAnimation first drops any earlier run on that view.
        if (async)
        {
            flipUpperView.clearAnimation();
            flipUpperView.setAnimation(upAnimation);
            flipUpperView.startAnimation(upAnimation);
        }
        else
        {
            flipLowerView.clearAnimation();
            flipLowerView.setAnimation(downAnimation);
            flipLowerView.startAnimation(downAnimation);
        }
    }

    public void setTargetDigit(int targetDigit, boolean animate)
    {
        // Out-of-range targets are clamped, so 12 becomes 9 and -3 becomes 0.
        if (targetDigit < 0)
            targetDigit = 0;
        if (targetDigit > 9)
            targetDigit = 9;
        this.targetDigit = targetDigit;

        //animate
        if (animate) {

            startFlip(true);
        }
        //or no animate
        else {
            setDigitImages(targetDigit);
        }

    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        if (animation == upAnimation)
        {
            // The up flap has finished, so it is hidden and the lower flap starts folding down to
            // complete the visual flip.
            flipUpperView.setVisibility(View.INVISIBLE);
            startFlipAnimation(false);

        }
        else if (animation == downAnimation)
        {
            // The down flap has finished: the flipping upper view and the static lower half now
            // show the next digit, the step is counted, and startFlip(false) checks the target
            // again. Example: from 3 toward 5 this branch runs twice, reaching 4 and then 5.
            flipUpperView.setVisibility(View.VISIBLE);

            setDigitImage(nextDigit(), true, flipUpperView);
            setDigitImage(nextDigit(), false, lowerDigitView);

            clampCurrentDigit();
            startFlip(false);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        if (animation == upAnimation)
        {
            // As the up flap starts, the hidden lower flap and the static upper half are set to
            // the next digit, so the fold reveals it behind the moving flap.
            flipLowerView.setVisibility(View.INVISIBLE);
            flipUpperView.setVisibility(View.VISIBLE);
            setDigitImage(nextDigit(), false, flipLowerView);
            setDigitImage(nextDigit(), true, upperDigitView);
        }
        else if (animation == downAnimation)
        {
            flipLowerView.setVisibility(View.VISIBLE);
        }
    }
}

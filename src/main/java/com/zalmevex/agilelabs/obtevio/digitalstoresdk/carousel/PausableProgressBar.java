/*
 * A frame that inflates a two-view layout and grows the front view's horizontal scale from 0 to 1
 * over a set duration, reporting start and finish through a Callback. The back view is shown or
 * hidden as a highlight or reset marker around that run. Pausing relies on a ScaleAnimation
 * subclass that, while paused, keeps moving its start time forward by the time already elapsed, so
 * the scale stays frozen. A new duration applies from the next startProgress, which builds a fresh
 * animation each time, while the callback is read at each event.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R;

final class PausableProgressBar extends FrameLayout {

  private final View frontProgressView;
  private final View backProgressView;
  private Callback callback;

  private PausableScaleAnimation animation;

  /**
   * Default of 2000 ms, used unless setDuration is called before startProgress.
   */
  private long duration = 2000L;

  public PausableProgressBar(Context context) {
    this(context, null);
  }

  public PausableProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PausableProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(context).inflate(R.layout.pausable_progress, this);
    frontProgressView = findViewById(R.id.L);
    backProgressView = findViewById(R.id.f0);
  }

  /**
   * Detaching the listener before cancel keeps the cancel from reaching onAnimationEnd, so the
   * onFinish call made directly below fires once; the owner is told the run ended whether the
   * highlight was shown or hidden. With no animation started, no callback is made.
   */
  private void setHighlighted(boolean isHighlighted) {
    if (isHighlighted) {
      backProgressView.setBackgroundResource(R.color.a);
    }
    backProgressView.setVisibility(isHighlighted ? View.VISIBLE : View.GONE);

    if (animation != null) {
      animation.setAnimationListener(null);
      animation.cancel();
      if (callback != null) callback.onFinish();
    }
  }

  /**
   * Unlike setHighlighted and resetProgress, this drops the animation reference, so later pause
   * and resume calls do nothing until startProgress runs again; no callback is made.
   */
  void cancelAnimation() {
    if (animation != null) {
      animation.setAnimationListener(null);
      animation.cancel();
      animation = null;
    }
  }

  public void pauseAnimation() {
    if (animation != null) animation.pause();
  }

  public void resumeAnimation() {
    if (animation != null) animation.resume();
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  void showHighlight() {
    setHighlighted(true);
  }

  void hideHighlight() {
    setHighlighted(false);
  }

  /**
   * Shows the back view in the second color and stops the run without calling onFinish; the
   * reference is kept, so pause and resume still reach the cancelled animation.
   */
  void resetProgress() {
    backProgressView.setBackgroundResource(R.color.b);
    backProgressView.setVisibility(VISIBLE);
    if (animation != null) {
      animation.setAnimationListener(null);
      animation.cancel();
    }
  }

  public void startProgress() {

    backProgressView.setVisibility(GONE);

    // X scale runs from 0 to 1 while Y stays at 1, with the X pivot at absolute 0, the left edge,
    // and the Y pivot relative to the view at 0, so the bar fills from left to right.
    animation = new PausableScaleAnimation(0, 1, 1f, 1f, 0, 0f, 1, 0f);
    animation.setDuration(duration);
    animation.setInterpolator(new LinearInterpolator());
    animation.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
        frontProgressView.setVisibility(View.VISIBLE);
        if (callback != null) callback.onStart();
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        if(callback != null) callback.onFinish();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    // Holds the final scale after the end, so a finished bar stays full instead of snapping back
    // to empty.
    animation.setFillAfter(true);
    frontProgressView.startAnimation(animation);
  }

  interface Callback {
    void onStart();

    void onFinish();
  }

  private class PausableScaleAnimation extends ScaleAnimation {
    private long pauseOffset = 0;
    private boolean paused = false;

    PausableScaleAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
      super(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
    }

     /**
      * Zeroing the offset makes the next frame record how far the run has got; a second pause
      * while already paused returns early, which keeps that offset.
      */
     void pause() {
      if (paused) return;
      pauseOffset = 0;
      paused = true;
    }

     /**
      * Clears only the flag; the start time left by the last paused frame remains, so elapsed time
      * counts on from where it froze.
      */
     void resume() {
       paused = false;
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
      // While paused, keep moving the start time forward so the progress stays where it was
      if (paused && pauseOffset == 0) pauseOffset = currentTime - getStartTime();
      // Example: started at 1000 ms and paused at a frame at 1600 ms gives an offset of 600; a
      // frame at 2500 ms sets the start to 1900, so the elapsed time stays 600 and the scale holds
      // at 600/2000 = 0.3.
      if (paused) setStartTime(currentTime - pauseOffset);
      return super.getTransformation(currentTime, outTransformation, scale);
    }
  }
}

/*
 * A horizontal row of PausableProgressBar segments, one per story and separated by 5-pixel
 * spacers, played one after another. Each bar's Callback records the current index on start and,
 * on finish, starts the next bar with onNext or reports onComplete after the last. press and
 * release cancel the current bar through its highlight, whose immediate onFinish is handled here:
 * a press moves forward and a release steps back with onPrevious. Callbacks are attached only by
 * setStoriesCountWithDurations or setStoryDuration, so one of them must run after every rebuild
 * and before startFirstBar.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.carousel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R;

import java.util.ArrayList;
import java.util.List;

public class StoriesProgressView extends LinearLayout {

    /**
     * Raw List holding only PausableProgressBar instances, hence the cast on every get; spacers
     * are children of the layout but not entries here, so list index i is story i.
     */
    private final List bars = new ArrayList<>();

    private final LayoutParams barLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    /**
     * Fixed width of 5 pixels, while the bars share the remaining width equally through width 0
     * and weight 1.
     */
    private final LayoutParams spacerLayoutParams = new LayoutParams(5, LayoutParams.WRAP_CONTENT);

    private int storiesCount = -1;
    /**
     * Stays -1 until a bar's onStart fires, and press, release, pauseCurrent and resumeCurrent do
     * nothing while it is negative.
     */
    private int currentIndex = -1;
    boolean isComplete;
    private boolean isPressed;
    private boolean isReleased;
    private StoriesListener listener;

    public StoriesProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Example: a count of 3 adds bar, spacer, bar, spacer, bar, and a count of 0 or less leaves
     * the row empty. New bars have no callback, and currentIndex keeps its old value.
     */
    private void rebuildBars() {
        bars.clear();
        removeAllViews();

        for (int i = 0; i < storiesCount; i++) {
            PausableProgressBar p = createBar();
            bars.add(p);
            addView(p);
            if ((i + 1) < storiesCount) addView(createSpacer());
        }
    }

    private PausableProgressBar.Callback createCallback(final int index) {
        return new PausableProgressBar.Callback() {
            @Override
            public void onStart() {
                currentIndex = index;
            }

            @Override
            public void onFinish() {

                // Set by release, after the current bar has just been cancelled: the previous bar
                // is reset and restarted, or the current bar restarts when it is already at index
                // 0, and onPrevious fires either way.
                if (isReleased) {
                    if (listener != null) {
                        listener.onPrevious();
                    }
                    if (currentIndex - 1 >= 0) {
                        ((PausableProgressBar) bars.get(currentIndex - 1)).resetProgress();
                        ((PausableProgressBar) bars.get(--currentIndex)).startProgress();
                    } else {
                        ((PausableProgressBar) bars.get(currentIndex)).startProgress();
                    }
                    isReleased = false;
                    return;
                }

                // Example: with 3 bars and currentIndex 1, counter 2 is within bars.size() - 1 =
                // 2, so bar 2 starts and its onStart moves currentIndex; at index 2, counter 3 is
                // past the end and the sequence completes.
                int counter = currentIndex + 1;
                if (counter <= (bars.size() - 1)) {
                    if (listener != null) listener.onNext();
                    ((PausableProgressBar) bars.get(counter)).startProgress();
                } else {
                    if (listener != null) listener.onComplete();
                    isComplete = true;
                }
                // Clearing isPressed lets a later press or release act again, since both return
                // early while it is set; isComplete stays true until restart.
                isPressed = false;
            }
        };
    }

    private PausableProgressBar createBar() {
        PausableProgressBar p = new PausableProgressBar(this.getContext());
        p.setLayoutParams(barLayoutParams);
        return p;
    }

    private View createSpacer() {
        View v = new View(this.getContext());
        v.setLayoutParams(spacerLayoutParams);
        return v;
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);

        // The count comes from the storiesCount XML attribute and defaults to 0, which builds no
        // bars.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.F1);
        this.storiesCount = a.getInt(R.styleable.F1_storiesCount, 0);
        a.recycle();

        rebuildBars();
    }

    public void clearAnimations() {
        for (Object animation : bars) {
            ((PausableProgressBar) animation).cancelAnimation();
        }
    }

    public void pauseCurrent() {
        if (currentIndex < 0) return;
        ((PausableProgressBar) bars.get(currentIndex)).pauseAnimation();
    }

    /**
     * Rebuilds the bars without callbacks and leaves currentIndex unchanged, so set durations
     * again before calling startFirstBar.
     */
    public void restart() {
        clearAnimations();
        isComplete = false;
        rebuildBars();
    }

    public void resumeCurrent() {
        if (currentIndex < 0) return;
        ((PausableProgressBar) bars.get(currentIndex)).resumeAnimation();
    }

    public void release() {
        // A press or release still being handled, or a finished sequence, blocks a new one; hiding
        // the highlight cancels the bar and runs the step-back branch of onFinish.
        if (isPressed || isReleased || isComplete) return;
        if (currentIndex < 0) return;

        PausableProgressBar p = ((PausableProgressBar) bars.get(currentIndex));
        isReleased = true;
        p.hideHighlight();
    }

    /**
     * Showing the highlight cancels the current bar and calls onFinish with isReleased false, so a
     * press advances to the next bar or completes the sequence.
     */
    public void press() {
        if (isPressed || isReleased || isComplete) return;
        if (currentIndex < 0) return;

        PausableProgressBar p = ((PausableProgressBar) bars.get(currentIndex));
        isPressed = true;
        p.showHighlight();
    }

    /**
     * Throws IndexOutOfBoundsException when there are no bars, and the chain advances only if
     * callbacks were set.
     */
    public void startFirstBar() {
        ((PausableProgressBar) bars.get(0)).startProgress();
    }

    /**
     * Rebuilds without callbacks, so follow it with setStoryDuration.
     */
    public void setStoriesCount(int storiesCount) {
        this.storiesCount = storiesCount;
        rebuildBars();
    }

    /**
     * Rebuilds with one bar per duration, then gives bar i its duration and a callback bound to i;
     * an empty array leaves no bars.
     */
    public void setStoriesCountWithDurations(@NonNull long[] durations) {
        this.storiesCount = durations.length;
        rebuildBars();
        for (int i = 0; i < this.bars.size(); i++) {
            ((PausableProgressBar) bars.get(i)).setDuration(durations[i]);
            ((PausableProgressBar) bars.get(i)).setCallback(createCallback(i));
        }
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    /**
     * Acts only on the bars that exist now, so call it after the count is set; it replaces every
     * callback as well as every duration.
     */
    public void setStoryDuration(long duration) {
        for (int i = 0; i < this.bars.size(); i++) {
            ((PausableProgressBar) bars.get(i)).setDuration(duration);
            ((PausableProgressBar) bars.get(i)).setCallback(createCallback(i));
        }
    }

    public interface StoriesListener {
        void onNext();

        void onPrevious();

        void onComplete();
    }
}

/*
 * Wraps the WindowInsetsAnimation constructor in a static method that passes the inset types,
 * interpolator and duration through in that order, returning a new animation per call.
 */
package obteVio.insets;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * WindowInsetsAnimation factory.
 */
public abstract class WindowInsetsAnimationFactory {

    public static WindowInsetsAnimation createWindowInsetsAnimation(int types, Interpolator interpolator, long duration) {
        return new WindowInsetsAnimation(types, interpolator, duration);
    }

}

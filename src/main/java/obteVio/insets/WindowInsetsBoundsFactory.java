/*
 * Wraps the WindowInsetsAnimation.Bounds constructor in a static method, passing the lower and
 * upper Insets straight through in that order.
 */
package obteVio.insets;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

/**
 * WindowInsetsAnimation.Bounds factory.
 */
public abstract class WindowInsetsBoundsFactory {

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

}

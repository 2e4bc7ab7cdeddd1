/*
 * Reports whether a play time has reached an animation's total duration in nanoseconds.
 */
package obteVio.animation;

import androidx.compose.animation.core.Animation;

public abstract class AnimationUtils2 {
    /**
     * Both sides are nanoseconds, so a play time of exactly the duration counts as finished.
     */
    public static boolean isFinished(Animation animation, long playTime) {
        return playTime >= animation.getDurationNanos();
    }
}

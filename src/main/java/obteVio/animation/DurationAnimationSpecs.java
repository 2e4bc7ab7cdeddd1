/*
 * Computes a duration-based vectorized spec's total run time in nanoseconds, counting its start
 * delay and its duration.
 */
package obteVio.animation;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public abstract class DurationAnimationSpecs {
    public static long getDurationNanos(VectorizedDurationBasedAnimationSpec spec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // The vector arguments are not read. With a 100 ms delay and a 300 ms duration, this
        // returns 400 * 1,000,000 = 400,000,000 ns.
        return (spec.getDelayMillis() + spec.getDurationMillis()) * 1000000L;
    }
}

/*
 * Returns the velocity vector that a vectorized spec gives at the end of its own duration.
 */
package obteVio.animation;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public abstract class VectorAnimationSpecs {
    public static AnimationVector getVelocityVector(VectorizedAnimationSpec spec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // The duration is computed from the same three vectors, so the result is the velocity at
        // the last frame.
        return spec.getVelocityFromNanos(spec.getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }
}

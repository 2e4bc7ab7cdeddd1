/*
 * Static helpers over a float animation spec: one reads a velocity from it and two produce
 * vectorized specs from it.
 */
package obteVio.animation;

import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

public abstract class FloatAnimationSpecs {
    /**
     * Computes a duration from playTime, startValue and endValue, passed as the spec's initial
     * value, target and initial velocity, then returns the spec's velocity at that time.
     */
    public static float getValue(FloatAnimationSpec spec, float playTime, float startValue, float endValue) {
        return spec.getVelocityFromNanos(spec.getDurationNanos(playTime, startValue, endValue), playTime, startValue, endValue);
    }

    public static VectorizedAnimationSpec toVectorizedAnimationSpec(FloatAnimationSpec spec, TwoWayConverter converter) {
        return spec.vectorize(converter);
    }

    public static VectorizedFloatAnimationSpec toVectorizedFloatAnimationSpec(FloatAnimationSpec spec, TwoWayConverter converter) {
        // The converter is not passed on; the result wraps spec directly.
        return new VectorizedFloatAnimationSpec<>(spec);
    }
}

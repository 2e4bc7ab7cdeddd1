/*
 * Answers the infinite-spec question with false for any argument, including null.
 */
package obteVio.animation;

import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public abstract class FiniteAnimationSpecs {
    public static boolean isInfinite(VectorizedFiniteAnimationSpec ignored) {
        return false;
    }
}

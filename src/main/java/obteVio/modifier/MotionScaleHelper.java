/*
 * Returns the shared MotionDurationScale context key and never reads the scale argument.
 */
package obteVio.modifier;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;

public abstract class MotionScaleHelper {
    public static CoroutineContext.Key scaleKey(MotionDurationScale scale) {
        return MotionDurationScale.Key;
    }
}

/*
 * Static getters that return constants for maximum fling velocity, minimum touch target size,
 * minimum scale delta and touch slop.
 */
package obteVio.compose;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

// Fixed default values; the passed configuration is not consulted.
public abstract class ViewConfigurationDefaults {

    /**
     * Float.MAX_VALUE puts no practical upper bound on fling velocity.
     */
    public static float getMaxFlingVelocity(ViewConfiguration viewConfiguration) {
        return Float.MAX_VALUE;
    }

    /**
     * Packs two 48f values, width and height, into one long size value.
     */
    public static long getMinimumTouchTargetSize(ViewConfiguration viewConfiguration) {
        return androidx.compose.ui.util.InlineClassHelperKt.packFloats(48f, 48f);
    }

    public static float getMinimumScaleDelta(ViewConfiguration viewConfiguration) {
        return 2.0f;
    }

    public static float getTouchSlopDp(ViewConfiguration viewConfiguration) {
        return 16.0f;
    }
}

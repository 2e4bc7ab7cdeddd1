/*
 * Returns a horizontal spacing of 0f for any arrangement, without reading the argument.
 */
package obteVio.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

/** Extension helper for Arrangement.Horizontal. */
public abstract class ArrangementHorizontalHelper {

    public static float getHorizontalSpacing(Arrangement.Horizontal arrangement) {
        return 0f;
    }
}

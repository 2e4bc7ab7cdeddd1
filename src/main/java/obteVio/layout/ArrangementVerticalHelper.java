/*
 * Returns a vertical spacing of 0f for any arrangement, without reading the argument.
 */
package obteVio.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

/** Extension helper for Arrangement.Vertical. */
public abstract class ArrangementVerticalHelper {

    public static float getVerticalSpacing(Arrangement.Vertical arrangement) {
        return 0f;
    }
}

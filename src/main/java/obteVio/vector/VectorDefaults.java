/*
 * Returns the given value unchanged, ignoring both the vector config and the property arguments.
 */
package obteVio.vector;

import androidx.compose.ui.graphics.vector.VectorConfig;
import androidx.compose.ui.graphics.vector.VectorProperty;

public abstract class VectorDefaults {

    public static Object resolveValue(VectorConfig vectorConfig, VectorProperty property, Object value) {
        return value;
    }
}

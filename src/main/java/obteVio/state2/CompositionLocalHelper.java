/*
 * Reads the value bound to a CompositionLocal key in a persistent composition local map by
 * delegating to the Compose runtime's read helper.
 */
package obteVio.state2;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMapKt;
import androidx.compose.runtime.PersistentCompositionLocalMap;

public abstract class CompositionLocalHelper {
    public static Object localValue(PersistentCompositionLocalMap map, CompositionLocal key) {
        return CompositionLocalMapKt.read(map, key);
    }
}

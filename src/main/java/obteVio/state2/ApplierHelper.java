/*
 * Static attach and detach entry points that take a Compose Applier; neither one reads its
 * argument.
 */
package obteVio.state2;

import androidx.compose.runtime.Applier;

public abstract class ApplierHelper {
    public static void attach(Applier applier) {
        // Intentionally empty
    }
    
    public static void detach(Applier applier) {
        // Intentionally empty
    }
}

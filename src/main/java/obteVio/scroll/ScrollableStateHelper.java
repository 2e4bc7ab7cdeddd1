/*
 * Forwards scroll requests to a ScrollableState, swapping in MutatePriority.Default when bit 0 of
 * the mask is set, and reports both scroll directions as available without reading the state.
 */
package obteVio.scroll;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Extension helper for ScrollableState. */
public abstract class ScrollableStateHelper {
    /**
     * Bit 0 of {@code mask} selects the default priority.
     */
    public static Object scroll(ScrollableState state, MutatePriority priority, Function2 block, Continuation continuation, int mask, Object marker) {
        // A non-null marker throws here, before the priority is resolved or the state is touched.
        if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scroll");
        // Only bit 0 counts: mask 1 or 3 replaces the caller's priority with Default, while mask 0
        // or 2 keeps it.
        if ((mask & 1) != 0) priority = MutatePriority.Default;
        return state.scroll(priority, block, continuation);
    }

    /**
     * Indicates scrolling capability.
     */
    public static boolean canScrollForward(ScrollableState state) {
        return true;
    }

    /**
     * Indicates backward scrolling capability.
     */
    public static boolean canScrollBackward(ScrollableState state) {
        return true;
    }
}

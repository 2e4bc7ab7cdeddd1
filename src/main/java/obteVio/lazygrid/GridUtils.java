/*
 * Gives a lazy grid prefetch strategy a static hook that yields no prefetch scheduler.
 */
package obteVio.lazygrid;

public abstract class GridUtils {

    /** Always returns null. */
    public static androidx.compose.foundation.lazy.layout.PrefetchScheduler createPrefetchScheduler(
            androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy strategy) {
        // The strategy argument is never read, so callers get null for any input.
        return null;
    }
}

/*
 * Gives a lazy list prefetch strategy a static hook that yields no prefetch scheduler.
 */
package obteVio.lazylist;

public abstract class PrefetchUtils {

    /** Always returns null. */
    public static androidx.compose.foundation.lazy.layout.PrefetchScheduler createPrefetchScheduler(
            androidx.compose.foundation.lazy.LazyListPrefetchStrategy strategy) {
        // The strategy argument is never read, so callers get null for any input.
        return null;
    }
}

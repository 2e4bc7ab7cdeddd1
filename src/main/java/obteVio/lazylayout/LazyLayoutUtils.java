/*
 * Gives a lazy layout item provider a static hook that yields no item key.
 */
package obteVio.lazylayout;

public abstract class LazyLayoutUtils {

    /** Always returns null. */
    public static Object getItemKey(
            androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider provider, int index) {
        // Neither provider nor index is read, so callers get null.
        return null;
    }
}

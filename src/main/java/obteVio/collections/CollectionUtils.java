package obteVio.collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class CollectionUtils {

    /**
     * Copies the elements of `items` into an unmodifiable list backed by a fresh
     * {@link ArrayList}. The result preserves iteration order.
     *
     * @param items source array; neither it nor its elements may be null
     * @param <T>   element type
     * @return unmodifiable list containing a copy of the elements
     */
    public static <T> List<T> copyToUnmodifiableList(T[] items) {
        // Sized to the array length so adding every element never grows the list. A null array
        // throws here, before any copying.
        ArrayList<T> out = new ArrayList<>(items.length);
        for (T item : items) {
            // A null element throws immediately, and the partly filled list is discarded. For
            // example, {"a", null} fails on the second element.
            Objects.requireNonNull(item);
            out.add(item);
        }
        // Later changes to the source array do not reach the returned list.
        return java.util.Collections.unmodifiableList(out);
    }
}

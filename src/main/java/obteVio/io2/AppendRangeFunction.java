/*
 * Wraps an Appendable as an IOTriFunction that appends a sub-range of a CharSequence, taking the
 * sequence, the start and the end as its three arguments.
 */
package obteVio.io2;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;


public final class AppendRangeFunction implements IOTriFunction {

    public final Appendable appendable;

    public AppendRangeFunction(final Appendable appendable) {
        this.appendable = appendable;
    }

    @Override
    public IOTriFunction andThen(final IOFunction after) {
        return IOTriFunction.super.andThen(after);
    }

    /**
     * The third argument is an exclusive end, not a length: ("hello", 1, 3) appends "el".
     */
    @Override
    public final Object apply(final Object t, final Object u,
                              final Object v) throws IOException {
        return appendable.append((CharSequence) t, (Integer) u,
            (Integer) v);
    }
}

/*
 * An IOTriFunction that appends a CharSequence range to a fixed UncheckedFilterWriter and returns
 * the writer's append result, taking the sequence, the start and the exclusive end as arguments.
 */
package obteVio.io2;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.output.UncheckedFilterWriter;


public final class RangeAppendFunction implements IOTriFunction {

    public final UncheckedFilterWriter writer;

    public RangeAppendFunction(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public IOTriFunction andThen(final IOFunction after) {
        return IOTriFunction.super.andThen(after);
    }

    /**
     * The Integer arguments are unboxed, so a null start or end throws NullPointerException.
     */
    @Override
    public final Object apply(final Object t, final Object u,
                              final Object v) throws IOException {
        return writer.append((CharSequence) t,
            (Integer) u, (Integer) v);
    }
}

/*
 * An IOTriConsumer that writes part of a String to one fixed UncheckedFilterWriter, taking a
 * string, an offset and a count.
 */
package obteVio.io2;

import java.io.IOException;

import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class WriteStringRangeConsumer implements IOTriConsumer {

    public final UncheckedFilterWriter writer;

    public WriteStringRangeConsumer(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public IOTriConsumer andThen(final IOTriConsumer before) {
        return IOTriConsumer.super.andThen(before);
    }

    /**
     * Unlike the end-based range consumers, the third argument is a length: ("writer", 1, 3)
     * writes "rit".
     */
    @Override
    public final void accept(final Object t, final Object u,
                             final Object v) throws IOException {
        writer.write((String) t, (Integer) u,
            (Integer) v);
    }
}

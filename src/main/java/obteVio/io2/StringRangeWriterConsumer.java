/*
 * An IOConsumer that writes a fixed slice of a String to each Writer passed to accept.
 */
package obteVio.io2;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class StringRangeWriterConsumer implements IOConsumer {

    public final String str;
    /**
     * start is inclusive and end is exclusive, as the subtraction in accept treats them.
     */
    public final int start;
    public final int end;

    public StringRangeWriterConsumer(final String str, final int start,
                                     final int end) {
        this.str = str;
        this.start = start;
        this.end = end;
    }

    @Override
    public IOConsumer andThen(final IOConsumer after) {
        return IOConsumer.super.andThen(after);
    }

    /**
     * Writer.write takes an offset and a length, so end minus start is passed: "writer" with start
     * 1 and end 4 writes "rit".
     */
    @Override
    public final void accept(final Object t) throws IOException {
        ((Writer) t).write(str, start, end - start);
    }

    @Override
    public Consumer asConsumer() {
        return IOConsumer.super.asConsumer();
    }
}

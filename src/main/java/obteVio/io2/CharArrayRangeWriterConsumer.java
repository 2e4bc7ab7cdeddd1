/*
 * An IOConsumer that writes a fixed slice of a char array to whichever Writer it is given, so one
 * instance can replay the same slice into many writers.
 */
package obteVio.io2;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class CharArrayRangeWriterConsumer implements IOConsumer {

    public final char[] array;
    public final int start;
    public final int end;

    public CharArrayRangeWriterConsumer(final char[] array,
                                        final int start, final int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public IOConsumer andThen(final IOConsumer after) {
        return IOConsumer.super.andThen(after);
    }

    /**
     * Writer.write takes an offset and a count, so the end index is turned into a length: start 2
     * and end 5 write array[2], array[3] and array[4].
     */
    @Override
    public final void accept(final Object t) throws IOException {
        // Writes the chars from start up to end; whether the range is checked depends on the
        // callee.
        ((Writer) t).write(array, start, end - start);
    }

    @Override
    public Consumer asConsumer() {
        return IOConsumer.super.asConsumer();
    }
}

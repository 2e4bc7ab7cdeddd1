/*
 * An IOConsumer that appends a fixed sub-range of a CharSequence to each Writer passed to accept.
 */
package obteVio.io2;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class CharSequenceRangeWriterConsumer implements IOConsumer {

    public final CharSequence chars;
    public final int start;
    public final int end;

    public CharSequenceRangeWriterConsumer(final CharSequence chars,
                                           final int start, final int end) {
        this.chars = chars;
        this.start = start;
        this.end = end;
    }

    @Override
    public IOConsumer andThen(final IOConsumer after) {
        return IOConsumer.super.andThen(after);
    }

    /**
     * Writer.append takes a start and an exclusive end, so end is passed unchanged, unlike the
     * char array and String range consumers that subtract: "abcdef" with start 1 and end 4 appends
     * "bcd".
     */
    @Override
    public final void accept(final Object t) throws IOException {
        ((Writer) t).append(chars, start, end);
    }

    @Override
    public Consumer asConsumer() {
        return IOConsumer.super.asConsumer();
    }
}

/*
 * An IOConsumer that holds a char array and writes all of it to each Writer passed to accept; the
 * Writer changes per call while the data stays fixed.
 */
package obteVio.io2;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class CharArrayWriterConsumer implements IOConsumer {

    public final char[] array;

    public CharArrayWriterConsumer(final char[] array) {
        this.array = array;
    }

    @Override
    public IOConsumer andThen(final IOConsumer after) {
        return IOConsumer.super.andThen(after);
    }

    /**
     * The argument is cast to Writer, so any other type throws ClassCastException.
     */
    @Override
    public final void accept(final Object t) throws IOException {
        ((Writer) t).write(array);
    }

    @Override
    public Consumer asConsumer() {
        return IOConsumer.super.asConsumer();
    }
}

/*
 * An IOConsumer that writes its whole String to each Writer passed to accept and leaves that
 * writer open; the string stays fixed while the Writer changes per call.
 */
package obteVio.io2;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class StringWriterConsumer implements IOConsumer {

    public final String str;

    public StringWriterConsumer(final String str) {
        this.str = str;
    }

    @Override
    public IOConsumer andThen(final IOConsumer after) {
        return IOConsumer.super.andThen(after);
    }

    /**
     * Any argument that is not a Writer fails the cast with ClassCastException.
     */
    @Override
    public final void accept(final Object t) throws IOException {
        ((Writer) t).write(str);
    }

    @Override
    public Consumer asConsumer() {
        return IOConsumer.super.asConsumer();
    }
}

/*
 * An IOConsumer that writes each String it receives to one fixed UncheckedFilterWriter; the writer
 * stays fixed and the text varies per call.
 */
package obteVio.io2;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class WriteStringConsumer implements IOConsumer {

    public final UncheckedFilterWriter writer;

    public WriteStringConsumer(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public IOConsumer andThen(final IOConsumer after) {
        return IOConsumer.super.andThen(after);
    }

    /**
     * The whole string is written; an argument that is not a String throws ClassCastException.
     */
    @Override
    public final void accept(final Object t) throws IOException {
        writer.write((String) t);
    }

    @Override
    public Consumer asConsumer() {
        return IOConsumer.super.asConsumer();
    }
}

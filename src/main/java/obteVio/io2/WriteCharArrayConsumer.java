/*
 * An IOConsumer that writes each char array it receives to one fixed UncheckedFilterWriter, so the
 * writer stays fixed and the data varies, the reverse of the per-Writer consumers.
 */
package obteVio.io2;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class WriteCharArrayConsumer implements IOConsumer {

    public final UncheckedFilterWriter writer;

    public WriteCharArrayConsumer(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public IOConsumer andThen(final IOConsumer after) {
        return IOConsumer.super.andThen(after);
    }

    /**
     * The whole array is written; an argument that is not a char array throws ClassCastException.
     */
    @Override
    public final void accept(final Object t) throws IOException {
        writer.write((char[]) t);
    }

    @Override
    public Consumer asConsumer() {
        return IOConsumer.super.asConsumer();
    }
}

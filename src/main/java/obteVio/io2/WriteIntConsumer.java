/*
 * An IOConsumer that writes each Integer it receives as one character to a fixed
 * UncheckedFilterWriter.
 */
package obteVio.io2;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class WriteIntConsumer implements IOConsumer {

    public final UncheckedFilterWriter writer;

    public WriteIntConsumer(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public IOConsumer andThen(final IOConsumer after) {
        return IOConsumer.super.andThen(after);
    }

    /**
     * The Integer is unboxed, so null throws NullPointerException; by the Writer.write(int)
     * contract only the low 16 bits count, so 65 and 0x10041 both write A.
     */
    @Override
    public final void accept(final Object t) throws IOException {
        writer.write((Integer) t);
    }

    @Override
    public Consumer asConsumer() {
        return IOConsumer.super.asConsumer();
    }
}

/*
 * An IOConsumer that appends its whole CharSequence to every Writer given to accept, without
 * flushing or closing that writer.
 */
package obteVio.io2;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class CharSequenceWriterConsumer implements IOConsumer {

    public final CharSequence chars;

    public CharSequenceWriterConsumer(final CharSequence chars) {
        this.chars = chars;
    }

    @Override
    public IOConsumer andThen(final IOConsumer after) {
        return IOConsumer.super.andThen(after);
    }

    /**
     * The sequence is read only when accept runs, so a mutable sequence such as a StringBuilder
     * contributes its contents as they are at that moment.
     */
    @Override
    public final void accept(final Object t) throws IOException {
        ((Writer) t).append(chars);
    }

    @Override
    public Consumer asConsumer() {
        return IOConsumer.super.asConsumer();
    }
}

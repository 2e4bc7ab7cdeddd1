/*
 * An IOConsumer that writes one fixed int as a character to each Writer passed to accept.
 */
package obteVio.io2;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class IntWriterConsumer implements IOConsumer {

    public final int character;

    public IntWriterConsumer(final int character) {
        this.character = character;
    }

    @Override
    public IOConsumer andThen(final IOConsumer after) {
        return IOConsumer.super.andThen(after);
    }

    /**
     * By the Writer.write(int) contract only the low 16 bits are written, so 0x10041 writes
     * 0x0041, the letter A.
     */
    @Override
    public final void accept(final Object t) throws IOException {
        ((Writer) t).write(character);
    }

    @Override
    public Consumer asConsumer() {
        return IOConsumer.super.asConsumer();
    }
}

/*
 * An IOConsumer that appends one fixed char to each Writer passed to accept, so the same character
 * can be emitted into many writers.
 */
package obteVio.io2;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class CharWriterConsumer implements IOConsumer {

    public final char character;

    public CharWriterConsumer(final char character) {
        this.character = character;
    }

    @Override
    public IOConsumer andThen(final IOConsumer after) {
        return IOConsumer.super.andThen(after);
    }

    /**
     * The Writer returned by append is ignored, since a consumer yields no result.
     */
    @Override
    public final void accept(final Object t) throws IOException {
        ((Writer) t).append(character);
    }

    @Override
    public Consumer asConsumer() {
        return IOConsumer.super.asConsumer();
    }
}

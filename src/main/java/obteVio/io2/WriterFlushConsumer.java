/*
 * A stateless IOConsumer that flushes whatever Writer it is given and leaves it open, so one
 * instance can flush many writers in turn.
 */
package obteVio.io2;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class WriterFlushConsumer implements IOConsumer {

    @Override
    public IOConsumer andThen(final IOConsumer after) {
        return IOConsumer.super.andThen(after);
    }

    @Override
    public final void accept(final Object t) throws IOException {
        ((Writer) t).flush();
    }

    @Override
    public Consumer asConsumer() {
        return IOConsumer.super.asConsumer();
    }
}

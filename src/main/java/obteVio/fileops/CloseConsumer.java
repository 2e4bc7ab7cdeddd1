/*
 * Wraps IOUtils.close as a stateless IOConsumer, so any IOException raised while closing
 * propagates to the caller of accept.
 */
package obteVio.fileops;

import java.io.Closeable;
import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;

public final class CloseConsumer implements IOConsumer<Closeable> {
    @Override
    public void accept(Closeable closeable) throws IOException {
        IOUtils.close(closeable);
    }
}

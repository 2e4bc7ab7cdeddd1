/*
 * An IORunnable that closes its one UncheckedFilterWriter when run, so the close can be deferred;
 * close failures come out of that writer as UncheckedIOException.
 */
package obteVio.io2;

import java.io.IOException;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.output.UncheckedFilterWriter;


public final class WriterCompleteRunnable implements IORunnable {

    public final UncheckedFilterWriter writer;

    public WriterCompleteRunnable(final UncheckedFilterWriter writer) {
        this.writer = writer;
    }

    @Override
    public Runnable asRunnable() {
        return IORunnable.super.asRunnable();
    }

    @Override
    public final void run() throws IOException {
        writer.close();
    }
}

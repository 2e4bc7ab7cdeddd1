/*
 * An IORunnable that closes one UncheckedFilterOutputStream when run, so the close can be deferred
 * or passed where a runnable is expected; that stream reports failures as UncheckedIOException.
 */
package obteVio.io2;

import java.io.IOException;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.output.UncheckedFilterOutputStream;


public final class OutputStreamCloser implements IORunnable {

    public final UncheckedFilterOutputStream stream;

    public OutputStreamCloser(final UncheckedFilterOutputStream stream) {
        this.stream = stream;
    }

    @Override
    public Runnable asRunnable() {
        return IORunnable.super.asRunnable();
    }

    @Override
    public final void run() throws IOException {
        stream.close();
    }
}

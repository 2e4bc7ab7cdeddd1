/*
 * Runs a reset of the wrapped filter stream. It succeeds only when the underlying stream supports
 * marks and a mark was set earlier; otherwise the reset fails.
 */
package obteVio.ioadapters;

import java.io.IOException;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterInputStream;


public final class FilterInputStreamTaskRunnable implements IORunnable {
    public final UncheckedFilterInputStream filterStream;
    public FilterInputStreamTaskRunnable(UncheckedFilterInputStream filterStream) {
        this.filterStream = filterStream;
    }

    @Override
    public Runnable asRunnable() {
        return IORunnable.super.asRunnable();
    }


    @Override
    public final void run() throws IOException {
        filterStream.reset();
    }
}

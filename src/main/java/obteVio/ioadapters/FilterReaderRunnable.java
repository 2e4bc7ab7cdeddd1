/*
 * Makes closing the wrapped filter reader runnable as an IORunnable, closing it for every adapter
 * holding the same instance.
 */
package obteVio.ioadapters;

import java.io.IOException;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterReader;


public final class FilterReaderRunnable implements IORunnable {
    public final UncheckedFilterReader filterReader;
    public FilterReaderRunnable(UncheckedFilterReader filterReader) {
        this.filterReader = filterReader;
    }

    /**
     * Only forwards to the interface default.
     */
    @Override
    public Runnable asRunnable() {
        return IORunnable.super.asRunnable();
    }

    @Override
    public final void run() throws IOException {
        filterReader.close();
    }
}

/*
 * Supplies single chars from the wrapped filter reader. Each get returns a boxed Integer from 0 to
 * 65535, or -1 at end of stream.
 */
package obteVio.ioadapters;

import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedFilterReader;


public final class FilterReaderSupplier implements IOSupplier {
    public final UncheckedFilterReader filterReader;
    public FilterReaderSupplier(UncheckedFilterReader filterReader) {
        this.filterReader = filterReader;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    @Override
    public final Object get() throws IOException {
        return filterReader.read();
    }
}

/*
 * Supplies the wrapped filter stream's available count as a boxed Integer. This is only an
 * estimate of what can be read without blocking, and 0 does not prove end of stream.
 */
package obteVio.ioadapters;

import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedFilterInputStream;


public final class FilterInputStreamValueSupplier implements IOSupplier {
    public final UncheckedFilterInputStream filterStream;
    public FilterInputStreamValueSupplier(UncheckedFilterInputStream filterStream) {
        this.filterStream = filterStream;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    @Override
    public final Object get() throws IOException {
        return filterStream.available();
    }
}

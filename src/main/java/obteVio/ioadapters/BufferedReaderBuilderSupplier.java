/*
 * Adapts an UncheckedBufferedReader builder to the raw IOSupplier interface, so each get hands
 * back whatever the builder produces, typed only as Object.
 */
package obteVio.ioadapters;

import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedBufferedReader;


public final class BufferedReaderBuilderSupplier implements IOSupplier {
    public final UncheckedBufferedReader.Builder builder;
    public BufferedReaderBuilderSupplier(UncheckedBufferedReader.Builder builder) {
        this.builder = builder;
    }

    /**
     * Only forwards to the interface default.
     */
    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    /**
     * Any exception thrown by builder.get propagates to the caller unchanged.
     */
    @Override
    public final Object get() throws IOException {
        return builder.get();
    }
}

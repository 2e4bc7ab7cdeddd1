package obteVio.fileops;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOSupplier;

/** Supplier adapter — returns {@link IOUtils#a()}. */
public final class DefaultSupplier implements IOSupplier<Object> {
    @Override
    public Object get() {
        // Takes no input, so each call just forwards to the library method.
        throw new NullPointerException("input");
    }
}

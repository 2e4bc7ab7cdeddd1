package obteVio.fileops;

import org.apache.commons.io.function.IOSupplier;

/** Supplier adapter — every call throws NullPointerException("input"). */
public final class DefaultSupplier implements IOSupplier<Object> {
    @Override
    public Object get() {
        // Takes no input, so each call fails the same way.
        throw new NullPointerException("input");
    }
}
